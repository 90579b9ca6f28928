/*
 * StandOutWindow.show builds one of these for each new id. The constructor themes its context with
 * getThemeStyle, can inflate the decorations and wire their drag and button listeners, and then
 * lets the service fill the body. dispatchTouchEvent turns touches into focus changes. Editor
 * changes the WindowManager.LayoutParams stored on the view, and the service then hands them to
 * the WindowManager.
 */
package wei.mark.standout.ui;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;

import wei.mark.standout.DrawableIds;
import wei.mark.standout.LayoutIds;
import wei.mark.standout.StandOutWindow;
import wei.mark.standout.ViewIds;
import wei.mark.standout.WindowUtils;
import wei.mark.standout.constants.StandOutFlags;

/**
 * The view of one floating window: its decorations, if its flags ask for them, around the body
 * that the window service fills.
 */
public class WindowLayout extends FrameLayout {
	/**
	 * smallest width and height, in dp, that a resize leaves
	 */
	static final int MIN_SIZE = 100;

	/**
	 * window data, such as "isHidden"
	 */
	public Bundle data = new Bundle();

	final StandOutWindow window;
	final int id;

	public WindowLayout(StandOutWindow window, int id) {
		// getThemeStyle, getFlags and createAndAttachView run on the service before this window is
		// registered, so getWindow(id) finds nothing inside them.
		super(new ContextThemeWrapper(window, window.getThemeStyle()));
		this.window = window;
		this.id = id;
		// Without decorations, the service's content fills this view directly.
		FrameLayout body = this;
		if (WindowUtils.hasFlag(window.getFlags(id), StandOutFlags.FLAG_DECORATION_SYSTEM)) {
			LayoutInflater.from(getContext()).inflate(
					LayoutIds.system_window_decorators, this, true);
			body = (FrameLayout) findViewById(ViewIds.body);
			// Starts with the unfocused border, matching the FLAG_NOT_FOCUSABLE that new params
			// carry.
			setBackgroundResource(DrawableIds.border);
			findViewById(ViewIds.titlebar).setOnTouchListener(
					new DragTouchListener(window, this, false));
			findViewById(ViewIds.corner).setOnTouchListener(
					new DragTouchListener(window, this, true));
			ButtonClickListener buttons = new ButtonClickListener(window, this);
			findViewById(ViewIds.hide).setOnClickListener(buttons);
			findViewById(ViewIds.maximize).setOnClickListener(buttons);
			findViewById(ViewIds.close).setOnClickListener(buttons);
		}
		// Runs inside the constructor, before show sets the layout params.
		window.createAndAttachView(id, body);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// a touch inside focuses the window; one outside may unfocus it
		if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
			// onTouchOutside returning true keeps the focus; otherwise the window loses it.
			if (!window.onTouchOutside(id, this))
				window.unfocus(id);
			// The outside event is left unconsumed, and no child sees it.
			return false;
		}
		// Focus changes before the children see the down event, so the first touch on an unfocused
		// window both focuses it and reaches the content.
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			window.focus(id);
		return super.dispatchTouchEvent(event);
	}

	public Editor edit() {
		// Each Editor takes the view's params when it is created, and View returns null before
		// setLayoutParams, so this needs a window whose params are already set.
		return new Editor();
	}

	/**
	 * Changes the window's position and size; commit() applies them to this view, and
	 * StandOutWindow.updateViewLayout to the screen.
	 */
	public class Editor {
		/**
		 * Edits change this params object in place; commit sets it again so the view takes the new
		 * values.
		 */
		final WindowManager.LayoutParams params = (WindowManager.LayoutParams) getLayoutParams();

		public Editor setPosition(int x, int y) {
			params.x = x;
			params.y = y;
			return this;
		}

		/**
		 * limit keeps the size between MIN_SIZE and the screen's
		 */
		public Editor setSize(int width, int height, boolean limit) {
			if (limit) {
				DisplayMetrics metrics = getResources().getDisplayMetrics();
				int min = (int) WindowUtils.dpToPx(MIN_SIZE);
				// E.g. at 3 px per dp the floor is 300 px: a drag to 150 wide gives 300, and 2000
				// on a screen 1080 wide gives 1080.
				width = Math.max(min, Math.min(width, metrics.widthPixels));
				height = Math.max(min, Math.min(height, metrics.heightPixels));
			}
			params.width = width;
			params.height = height;
			return this;
		}

		public void commit() {
			setLayoutParams(params);
		}
	}

}
