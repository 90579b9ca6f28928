/*
 * Runnable that applies a stored position and size to a window layout. It then hands the updated
 * layout, under the given window id, to the owning window's updateViewLayout.
 */
package wei.mark.standout;

import wei.mark.standout.ui.WindowLayout;

class WindowLayoutTask implements Runnable {
	final StandOutWindow window;
	final WindowLayout layout;
	final int x;
	final int y;
	final int width;
	final int height;
	final int windowId;

	WindowLayoutTask(StandOutWindow window, WindowLayout layout, int x, int y,
			int width, int height, int windowId) {
		this.window = window;
		this.layout = layout;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.windowId = windowId;
	}

	/**
	 * All values are captured when the task is built, so running it later applies those values.
	 * The edit must commit before updateViewLayout, or the window would receive the old geometry.
	 */
	@Override
	public void run() {
		// set position and size, then apply
		layout.edit().setPosition(x, y).setSize(width, height, true).commit();
		// update window in wm
		window.updateViewLayout(windowId, layout);
	}

}
