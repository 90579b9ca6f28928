/*
 * Wraps a call to the window's updateWindows in a Runnable.
 */
package wei.mark.standout;

class WindowUpdateTask implements Runnable {
	final StandOutWindow window;

	WindowUpdateTask(StandOutWindow window) {
		this.window = window;
	}

	@Override
	public void run() {
		window.updateWindows();
	}

}
