/*
 * One listener type serves both drag handles. ACTION_DOWN records the raw pointer position and the
 * window's bounds. Each ACTION_MOVE applies the offset since then to the position or the size and
 * hands the result to the WindowManager.
 */
package wei.mark.standout.ui;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import wei.mark.standout.StandOutWindow;

/**
 * Dragging the title bar moves the window; dragging the corner (resize) sizes it.
 */
class DragTouchListener implements View.OnTouchListener {
	final StandOutWindow window;
	final WindowLayout layout;
	final boolean resize;
	float downX;
	float downY;
	int startX;
	int startY;
	int startWidth;
	int startHeight;

	DragTouchListener(StandOutWindow window, WindowLayout layout, boolean resize) {
		this.window = window;
		this.layout = layout;
		this.resize = resize;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		WindowManager.LayoutParams params = (WindowManager.LayoutParams) layout
				.getLayoutParams();
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Raw screen coordinates, because the window moves under the finger and view-relative
			// coordinates would shift with it.
			downX = event.getRawX();
			downY = event.getRawY();
			startX = params.x;
			startY = params.y;
			startWidth = params.width;
			startHeight = params.height;
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			int dx = (int) (event.getRawX() - downX);
			int dy = (int) (event.getRawY() - downY);
			// A resize is clamped between MIN_SIZE and the screen; a move is not clamped.
			if (resize)
				layout.edit().setSize(startWidth + dx, startHeight + dy, true)
						.commit();
			else
				layout.edit().setPosition(startX + dx, startY + dy).commit();
			window.updateViewLayout(layout.id, layout);
		}
		// Consumes every event, so the title bar and the corner get no clicks of their own.
		return true;
	}

}
