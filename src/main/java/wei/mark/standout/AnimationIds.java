/*
 * Seven animation ids, held as public static ints and numbered consecutively in the alphabetical
 * order of their names.
 */
package wei.mark.standout;

public final class AnimationIds {

	public static int bottom_down = 0x7f040000;

	public static int bottom_up = 0x7f040001;

	public static int clockwise_rotation = 0x7f040002;

	public static int down_from_top = 0x7f040003;

	public static int fadein = 0x7f040004;

	public static int rotate = 0x7f040005;

	public static int up_from_bottom = 0x7f040006;

}
