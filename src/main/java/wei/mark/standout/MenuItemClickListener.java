/*
 * Click handler for one popup menu row: it runs the row's item action and then closes the popup.
 */
package wei.mark.standout;

import android.view.View;
import android.widget.PopupWindow;

class MenuItemClickListener implements View.OnClickListener {
	final StandOutWindow window;
	final MenuItem2 item;
	final PopupWindow popup;

	MenuItemClickListener(StandOutWindow window, MenuItem2 item,
			PopupWindow popup) {
		this.window = window;
		this.item = item;
		this.popup = popup;
	}

	@Override
	public void onClick(View view) {
		// The action runs first; if it throws, dismiss is never reached and the popup stays shown.
		item.action.run();
		popup.dismiss();
	}

}
