/*
 * Attribute table for ProgressWheel. The array holds 14 attribute ids, and each ProgressWheel_ int
 * is a position in that array, not an id. The positions 0 through 13 are each used exactly once.
 */
package wei.mark.standout;

public final class StyleableIds {

	public static final int[] ProgressWheel = { 0x7f010000, 0x7f010001,
			0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006,
			0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
			0x7f01000c, 0x7f01000d };

	public static int ProgressWheel_barColor = 3;

	public static int ProgressWheel_barLength = 11;

	public static int ProgressWheel_barWidth = 10;

	public static int ProgressWheel_circleColor = 8;

	public static int ProgressWheel_contourColor = 12;

	public static int ProgressWheel_contourSize = 13;

	public static int ProgressWheel_delayMillis = 7;

	/**
	 * Example: radius is 9, so it selects ProgressWheel[9], which is 0x7f010009.
	 */
	public static int ProgressWheel_radius = 9;

	public static int ProgressWheel_rimColor = 4;

	public static int ProgressWheel_rimWidth = 5;

	public static int ProgressWheel_spinSpeed = 6;

	public static int ProgressWheel_text = 0;

	public static int ProgressWheel_textColor = 1;

	public static int ProgressWheel_textSize = 2;

}
