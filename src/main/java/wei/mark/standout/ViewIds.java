/*
 * View ids held as public static ints. There are 67 values, and each number from 0x7f0d0000
 * through 0x7f0d0042 is used exactly once, but not in name order. This differs from the layout and
 * animation id classes.
 */
package wei.mark.standout;

public final class ViewIds {

	/**
	 * These fields are not final, so they are read at run time and cannot appear as switch case
	 * labels.
	 */
	public static int Pbar = 0x7f0d000a;

	public static int RelativeLayout01 = 0x7f0d0024;

	/**
	 * This is the highest value in the set: 0x42 is 66, so the 67 ids fill 0x7f0d0000 to
	 * 0x7f0d0042 with no gaps. A new id must not reuse any number in that range.
	 */
	public static int about_menu_share = 0x7f0d0042;


	public static int appicon = 0x7f0d0016;

	public static int back = 0x7f0d0008;


	public static int body = 0x7f0d003b;

	public static int browserbar = 0x7f0d0005;

	public static int browseredit = 0x7f0d0006;

	public static int browserhost = 0x7f0d0004;

	public static int close = 0x7f0d0039;

	public static int content = 0x7f0d002f;

	public static int contentFrame = 0x7f0d0022;

	public static int corner = 0x7f0d003c;

	public static int delete = 0x7f0d0041;

	public static int description = 0x7f0d000e;

	public static int dismissButton = 0x7f0d0021;

	public static int fifth_text_content = 0x7f0d0013;

	public static int fifth_text_title = 0x7f0d0012;

	public static int firsttext = 0x7f0d0017;

	public static int foldview = 0x7f0d003a;

	public static int fourth_text_content = 0x7f0d001a;

	public static int fourth_text_title = 0x7f0d0019;

	public static int fullscreen_custom_content = 0x7f0d000b;


	public static int hide = 0x7f0d0037;

	public static int icon = 0x7f0d000d;

	public static int image = 0x7f0d0001;

	public static int imageButton = 0x7f0d002e;

	public static int imageViewFourth = 0x7f0d001b;


	public static int imageViewThird = 0x7f0d003f;

	public static int imgIcon = 0x7f0d001c;

	public static int importBookmarks = 0x7f0d0014;

	public static int importHistory = 0x7f0d0015;

	public static int linktext = 0x7f0d001e;

	public static int listview = 0x7f0d001f;

	public static int maximize = 0x7f0d0038;



	public static int menu = 0x7f0d0009;

	public static int overlay_icon = 0x7f0d0034;

	/**
	 * LayoutIds also has a pager field, but with a different value (0x7f030017 against
	 * 0x7f0d0000). Using one where the other is expected gives the wrong number with no compile
	 * error.
	 */
	public static int pager = 0x7f0d0000;

	public static int printButton = 0x7f0d0023;

	public static int progressImage = 0x7f0d0025;

	public static int progress_indicator = 0x7f0d0040;

	public static int pw_spinner = 0x7f0d0033;


	public static int refresh = 0x7f0d0007;


	public static int second_text_content = 0x7f0d0028;

	public static int second_text_title = 0x7f0d0027;

	public static int seekBarPrefBarContainer = 0x7f0d002b;

	public static int seekBarPrefValue = 0x7f0d002a;

	public static int seekBarPrefValueContainer = 0x7f0d0029;

	public static int sixth_text_content = 0x7f0d002d;

	public static int sixth_text_title = 0x7f0d002c;

	public static int swipetocontinue = 0x7f0d0018;

	public static int text = 0x7f0d0002;


	public static int textAutoComplete = 0x7f0d000f;

	public static int textAutoCompleteTitle = 0x7f0d0010;

	public static int textAutoCompleteURL = 0x7f0d0011;


	public static int third_text_content = 0x7f0d003e;


	public static int third_text_title = 0x7f0d003d;


	public static int title = 0x7f0d0036;

	public static int titlebar = 0x7f0d0030;

	public static int window_icon = 0x7f0d0032;

	public static int window_icon_holder = 0x7f0d0031;

	public static int windowborder = 0x7f0d0035;


	public static int trashCan = 0x7f0d0003;

	public static int tv_progressText = 0x7f0d0026;

	public static int txtTitle = 0x7f0d001d;

	public static int webView = 0x7f0d0020;

	public static int webholder = 0x7f0d000c;

}
