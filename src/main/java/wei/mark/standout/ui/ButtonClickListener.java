/*
 * Sends clicks on one WindowLayout's three decoration buttons to its StandOutWindow. Maximize
 * toggles between full screen and the earlier bounds, using a restoreBounds entry in the window's
 * data Bundle.
 */
package wei.mark.standout.ui;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import wei.mark.standout.StandOutWindow;
import wei.mark.standout.ViewIds;

/**
 * The decorations' hide, maximize and close buttons.
 */
class ButtonClickListener implements View.OnClickListener {
	final StandOutWindow window;
	final WindowLayout layout;

	ButtonClickListener(StandOutWindow window, WindowLayout layout) {
		this.window = window;
		this.layout = layout;
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == ViewIds.hide) {
			window.hide(layout.id);
		} else if (view.getId() == ViewIds.close) {
			window.close(layout.id);
		} else if (view.getId() == ViewIds.maximize) {
			// full screen, keeping the bounds to go back to
			int[] bounds = layout.data.getIntArray("restoreBounds");
			// No saved bounds means the window is not maximized: save x, y, width and height, then
			// fill the screen; limit false skips clamping.
			if (bounds == null) {
				WindowManager.LayoutParams params = (WindowManager.LayoutParams) layout
						.getLayoutParams();
				layout.data.putIntArray("restoreBounds", new int[] { params.x,
						params.y, params.width, params.height });
				DisplayMetrics metrics = layout.getResources().getDisplayMetrics();
				layout.edit().setPosition(0, 0)
						.setSize(metrics.widthPixels, metrics.heightPixels, false)
						.commit();
			} else {
				// Removed before restoring, so the next click maximizes again.
				layout.data.remove("restoreBounds");
				layout.edit().setPosition(bounds[0], bounds[1])
						.setSize(bounds[2], bounds[3], false).commit();
			}
			// commit only sets the view's params; this call hands them to the WindowManager.
			window.updateViewLayout(layout.id, layout);
		}
	}

}
