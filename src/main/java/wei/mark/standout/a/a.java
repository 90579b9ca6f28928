package wei.mark.standout.a;

/**
 * Window flags, returned by StandOutWindow.a(int id).
 */
public final class a {

	/**
	 * the window has decorations: icon, title, hide, maximize and close buttons and a resize
	 * corner
	 */
	public static final int l = 1;

}
