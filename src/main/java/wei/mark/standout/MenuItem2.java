/*
 * One menu entry: an integer id, a title that toString also returns for display, and a Runnable
 * run when the entry is clicked, tied to its owning window.
 */
package wei.mark.standout;

public class MenuItem2 {
	final StandOutWindow window;
	public int itemId;
	public String title;
	public Runnable action;

	public MenuItem2(StandOutWindow window, int itemId, String title,
			Runnable action) {
		this.window = window;
		this.itemId = itemId;
		this.title = title;
		this.action = action;
	}

	@Override
	public String toString() {
		return title;
	}
}
