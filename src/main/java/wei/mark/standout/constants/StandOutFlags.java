package wei.mark.standout.constants;

/**
 * Window flags, returned by StandOutWindow.getFlags(int id).
 */
public final class StandOutFlags {

	/**
	 * the window has decorations: icon, title, hide, maximize and close buttons and a resize
	 * corner
	 */
	public static final int FLAG_DECORATION_SYSTEM = 1;

}
