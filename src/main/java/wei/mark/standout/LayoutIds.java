/*
 * Layout ids held as public static ints. The 33 values run consecutively from 0x7f030000 to
 * 0x7f030020, in the alphabetical order of their names, with no gaps and no repeats. A layout id
 * and a view id with the same name are different numbers held in different classes.
 */
package wei.mark.standout;

public final class LayoutIds {

	/**
	 * None of these fields is final, so none is a compile-time constant. Callers read the current
	 * value at run time, and the fields cannot be used as switch case labels.
	 */
	public static int activity_screen_slide = 0x7f030000;

	public static int animated_listview = 0x7f030001;

	public static int app_list = 0x7f030002;



	public static int apptheme_blue_tab_indicator_holo = 0x7f030003;


	public static int apptheme_purple_tab_indicator_holo = 0x7f030004;


	public static int apptheme_tab_indicator_holo = 0x7f030005;

	public static int background_layout = 0x7f030006;

	public static int browser_host = 0x7f030007;

	public static int drop_down_list_item = 0x7f030008;

	public static int dropdown = 0x7f030009;

	public static int dropdown_blue = 0x7f03000a;

	public static int dropdown_margins = 0x7f03000b;

	public static int dropdown_purple = 0x7f03000c;


	/**
	 * Names sort by spelling, not by the number word, so fifth_fragment gets 0x7f03000d, ahead of
	 * first_fragment at 0x7f03000e.
	 */
	public static int fifth_fragment = 0x7f03000d;

	public static int first_fragment = 0x7f03000e;

	public static int fourth_fragment = 0x7f03000f;

	public static int listpopup_item_row = 0x7f030010;

	public static int listpopup_item_row_blue = 0x7f030011;

	public static int listpopup_item_row_default = 0x7f030012;

	public static int listpopup_item_row_purple = 0x7f030013;

	public static int listpopup_item_row_white = 0x7f030014;

	public static int long_press_dialog = 0x7f030015;

	public static int main = 0x7f030016;

	public static int pager = 0x7f030017;

	public static int popup_webview = 0x7f030018;

	public static int print_dialog = 0x7f030019;

	public static int progress_spinner = 0x7f03001a;



	public static int second_fragment = 0x7f03001b;

	public static int seek_bar_preference = 0x7f03001c;

	public static int sixth_fragment = 0x7f03001d;


	public static int system_window_decorators = 0x7f03001e;

	public static int third_fragment = 0x7f03001f;

	public static int video_loading_progress = 0x7f030020;

}
