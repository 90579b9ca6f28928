/*
 * Maps each drawable name to a fixed int through 354 public static int fields, with no methods and
 * no other state. The fields are declared in ascending character order of their names, and the
 * values run without gaps from 2130837504 to 2130837857, rising by one per field, so no two fields
 * share a value and a field's value equals 2130837504 plus its zero-based place in the list. None
 * of the fields is final, so Java does not fold them into callers as compile-time constants: every
 * read takes the value held at that moment, and an assignment anywhere changes what all later
 * readers see.
 */
package wei.mark.standout;

/**
 * Resource ids of the drawables.
 */
public final class DrawableIds {

    public static int apptheme_activated_background_holo_light = 2130837504;
    public static int apptheme_blue_activated_background_holo_light = 2130837505;
    /**
     * The eleven check ids run from 2130837506 to 2130837516. The bare btn_check_holo_light comes
     * first because h sorts before o, which puts it ahead of every off_ and on_ name. Within each
     * state, disabled_focused precedes disabled_holo for the same reason of character order.
     */
    public static int apptheme_blue_btn_check_holo_light = 2130837506;
    public static int apptheme_blue_btn_check_off_disabled_focused_holo_light = 2130837507;
    public static int apptheme_blue_btn_check_off_disabled_holo_light = 2130837508;
    public static int apptheme_blue_btn_check_off_focused_holo_light = 2130837509;
    public static int apptheme_blue_btn_check_off_holo_light = 2130837510;
    public static int apptheme_blue_btn_check_off_pressed_holo_light = 2130837511;
    public static int apptheme_blue_btn_check_on_disabled_focused_holo_light = 2130837512;
    public static int apptheme_blue_btn_check_on_disabled_holo_light = 2130837513;
    public static int apptheme_blue_btn_check_on_focused_holo_light = 2130837514;
    public static int apptheme_blue_btn_check_on_holo_light = 2130837515;
    public static int apptheme_blue_btn_check_on_pressed_holo_light = 2130837516;
    public static int apptheme_blue_btn_default_disabled_focused_holo_light = 2130837517;
    public static int apptheme_blue_btn_default_disabled_holo_light = 2130837518;
    public static int apptheme_blue_btn_default_focused_holo_light = 2130837519;
    public static int apptheme_blue_btn_default_holo_light = 2130837520;
    public static int apptheme_blue_btn_default_normal_holo_light = 2130837521;
    public static int apptheme_blue_btn_default_pressed_holo_light = 2130837522;
    /**
     * These eleven toggle ids, 2130837523 to 2130837533, follow the same layout as the check
     * block: the bare name first, then off_ states, then on_ states.
     */
    public static int apptheme_blue_btn_toggle_holo_light = 2130837523;
    public static int apptheme_blue_btn_toggle_off_disabled_focused_holo_light = 2130837524;
    public static int apptheme_blue_btn_toggle_off_disabled_holo_light = 2130837525;
    public static int apptheme_blue_btn_toggle_off_focused_holo_light = 2130837526;
    public static int apptheme_blue_btn_toggle_off_normal_holo_light = 2130837527;
    public static int apptheme_blue_btn_toggle_off_pressed_holo_light = 2130837528;
    public static int apptheme_blue_btn_toggle_on_disabled_focused_holo_light = 2130837529;
    public static int apptheme_blue_btn_toggle_on_disabled_holo_light = 2130837530;
    public static int apptheme_blue_btn_toggle_on_focused_holo_light = 2130837531;
    public static int apptheme_blue_btn_toggle_on_normal_holo_light = 2130837532;
    public static int apptheme_blue_btn_toggle_on_pressed_holo_light = 2130837533;
    public static int apptheme_blue_edit_text_holo_light = 2130837534;
    public static int apptheme_blue_fastscroll_thumb_default_holo = 2130837535;
    public static int apptheme_blue_fastscroll_thumb_holo = 2130837536;
    public static int apptheme_blue_fastscroll_thumb_pressed_holo = 2130837537;
    public static int apptheme_blue_ic_navigation_drawer = 2130837538;
    public static int apptheme_blue_item_background_holo_light = 2130837539;
    public static int apptheme_blue_list_activated_holo = 2130837540;
    public static int apptheme_blue_list_focused_holo = 2130837541;
    public static int apptheme_blue_list_longpressed_holo = 2130837542;
    public static int apptheme_blue_list_pressed_holo_light = 2130837543;
    public static int apptheme_blue_list_selector_background_transition_holo_light = 2130837544;
    public static int apptheme_blue_list_selector_disabled_holo_light = 2130837545;
    public static int apptheme_blue_list_selector_holo_light = 2130837546;
    /**
     * The progress_ names come before the progressbar_ names because the underscore (code 95)
     * sorts before any lowercase letter such as b (code 98).
     */
    public static int apptheme_blue_progress_bg_holo_light = 2130837547;
    public static int apptheme_blue_progress_horizontal_holo_light = 2130837548;
    public static int apptheme_blue_progress_indeterminate_horizontal_holo_light = 2130837549;
    public static int apptheme_blue_progress_primary_holo_light = 2130837550;
    public static int apptheme_blue_progress_secondary_holo_light = 2130837551;
    /**
     * The eight numbered frames take consecutive values, so a frame's value is 2130837551 plus its
     * digit. For example, holo5 gives 2130837551 + 5 = 2130837556.
     */
    public static int apptheme_blue_progressbar_indeterminate_holo1 = 2130837552;
    public static int apptheme_blue_progressbar_indeterminate_holo2 = 2130837553;
    public static int apptheme_blue_progressbar_indeterminate_holo3 = 2130837554;
    public static int apptheme_blue_progressbar_indeterminate_holo4 = 2130837555;
    public static int apptheme_blue_progressbar_indeterminate_holo5 = 2130837556;
    public static int apptheme_blue_progressbar_indeterminate_holo6 = 2130837557;
    public static int apptheme_blue_progressbar_indeterminate_holo7 = 2130837558;
    public static int apptheme_blue_progressbar_indeterminate_holo8 = 2130837559;
    /**
     * spinner_default sorts ahead of spinner_disabled because e comes before i. Both sort after
     * spinner_background.
     */
    public static int apptheme_blue_spinner_background_holo_light = 2130837560;
    public static int apptheme_blue_spinner_default_holo_light = 2130837561;
    public static int apptheme_blue_spinner_disabled_holo_light = 2130837562;
    public static int apptheme_blue_spinner_focused_holo_light = 2130837563;
    public static int apptheme_blue_spinner_pressed_holo_light = 2130837564;
    /**
     * The nine switch ids run from 2130837565 to 2130837573. The bg_ names precede inner, the
     * thumb_ names come next, and track comes last.
     */
    public static int apptheme_blue_switch_bg_disabled_holo_light = 2130837565;
    public static int apptheme_blue_switch_bg_focused_holo_light = 2130837566;
    public static int apptheme_blue_switch_bg_holo_light = 2130837567;
    public static int apptheme_blue_switch_inner_holo_light = 2130837568;
    public static int apptheme_blue_switch_thumb_activated_holo_light = 2130837569;
    public static int apptheme_blue_switch_thumb_disabled_holo_light = 2130837570;
    public static int apptheme_blue_switch_thumb_holo_light = 2130837571;
    public static int apptheme_blue_switch_thumb_pressed_holo_light = 2130837572;
    public static int apptheme_blue_switch_track_holo_light = 2130837573;
    /**
     * tab_indicator precedes the selected_ and unselected_ names. Within each of those groups,
     * focused, holo and pressed keep alphabetical order.
     */
    public static int apptheme_blue_tab_indicator_holo = 2130837574;
    public static int apptheme_blue_tab_selected_focused_holo = 2130837575;
    public static int apptheme_blue_tab_selected_holo = 2130837576;
    public static int apptheme_blue_tab_selected_pressed_holo = 2130837577;
    public static int apptheme_blue_tab_unselected_focused_holo = 2130837578;
    public static int apptheme_blue_tab_unselected_holo = 2130837579;
    public static int apptheme_blue_tab_unselected_pressed_holo = 2130837580;
    public static int apptheme_blue_text_select_handle_left = 2130837581;
    public static int apptheme_blue_text_select_handle_middle = 2130837582;
    public static int apptheme_blue_text_select_handle_right = 2130837583;
    public static int apptheme_blue_textfield_activated_holo_light = 2130837584;
    public static int apptheme_blue_textfield_default_holo_light = 2130837585;
    public static int apptheme_blue_textfield_disabled_focused_holo_light = 2130837586;
    public static int apptheme_blue_textfield_disabled_holo_light = 2130837587;
    public static int apptheme_blue_textfield_focused_holo_light = 2130837588;
    public static int apptheme_btn_check_holo_light = 2130837589;
    public static int apptheme_btn_check_off_disabled_focused_holo_light = 2130837590;
    public static int apptheme_btn_check_off_disabled_holo_light = 2130837591;
    public static int apptheme_btn_check_off_focused_holo_light = 2130837592;
    public static int apptheme_btn_check_off_holo_light = 2130837593;
    public static int apptheme_btn_check_off_pressed_holo_light = 2130837594;
    public static int apptheme_btn_check_on_disabled_focused_holo_light = 2130837595;
    public static int apptheme_btn_check_on_disabled_holo_light = 2130837596;
    public static int apptheme_btn_check_on_focused_holo_light = 2130837597;
    public static int apptheme_btn_check_on_holo_light = 2130837598;
    public static int apptheme_btn_check_on_pressed_holo_light = 2130837599;
    public static int apptheme_btn_default_disabled_focused_holo_light = 2130837600;
    public static int apptheme_btn_default_disabled_holo_light = 2130837601;
    public static int apptheme_btn_default_focused_holo_light = 2130837602;
    public static int apptheme_btn_default_holo_light = 2130837603;
    public static int apptheme_btn_default_normal_holo_light = 2130837604;
    public static int apptheme_btn_default_pressed_holo_light = 2130837605;
    /**
     * The eleven btn_radio ids, 2130837606 to 2130837616, have no blue_ or purple_ counterpart in
     * this class. They are one reason the unprefixed family totals 101 fields rather than 84.
     */
    public static int apptheme_btn_radio_holo_light = 2130837606;
    public static int apptheme_btn_radio_off_disabled_focused_holo_light = 2130837607;
    public static int apptheme_btn_radio_off_disabled_holo_light = 2130837608;
    public static int apptheme_btn_radio_off_focused_holo_light = 2130837609;
    public static int apptheme_btn_radio_off_holo_light = 2130837610;
    public static int apptheme_btn_radio_off_pressed_holo_light = 2130837611;
    public static int apptheme_btn_radio_on_disabled_focused_holo_light = 2130837612;
    public static int apptheme_btn_radio_on_disabled_holo_light = 2130837613;
    public static int apptheme_btn_radio_on_focused_holo_light = 2130837614;
    public static int apptheme_btn_radio_on_holo_light = 2130837615;
    public static int apptheme_btn_radio_on_pressed_holo_light = 2130837616;
    /**
     * The six rating-star ids, 2130837617 to 2130837622, follow radio because rad sorts before
     * rat. With the radio block they make up the 17 extra unprefixed names.
     */
    public static int apptheme_btn_rating_star_off_focused_holo_light = 2130837617;
    public static int apptheme_btn_rating_star_off_normal_holo_light = 2130837618;
    public static int apptheme_btn_rating_star_off_pressed_holo_light = 2130837619;
    public static int apptheme_btn_rating_star_on_focused_holo_light = 2130837620;
    public static int apptheme_btn_rating_star_on_normal_holo_light = 2130837621;
    public static int apptheme_btn_rating_star_on_pressed_holo_light = 2130837622;
    public static int apptheme_btn_toggle_holo_light = 2130837623;
    public static int apptheme_btn_toggle_off_disabled_focused_holo_light = 2130837624;
    public static int apptheme_btn_toggle_off_disabled_holo_light = 2130837625;
    public static int apptheme_btn_toggle_off_focused_holo_light = 2130837626;
    public static int apptheme_btn_toggle_off_normal_holo_light = 2130837627;
    public static int apptheme_btn_toggle_off_pressed_holo_light = 2130837628;
    public static int apptheme_btn_toggle_on_disabled_focused_holo_light = 2130837629;
    public static int apptheme_btn_toggle_on_disabled_holo_light = 2130837630;
    public static int apptheme_btn_toggle_on_focused_holo_light = 2130837631;
    public static int apptheme_btn_toggle_on_normal_holo_light = 2130837632;
    public static int apptheme_btn_toggle_on_pressed_holo_light = 2130837633;
    /**
     * From edit_text through progressbar, the unprefixed run repeats the blue suffixes in the same
     * order, 26 names from 2130837634 to 2130837659.
     */
    public static int apptheme_edit_text_holo_light = 2130837634;
    public static int apptheme_fastscroll_thumb_default_holo = 2130837635;
    public static int apptheme_fastscroll_thumb_holo = 2130837636;
    public static int apptheme_fastscroll_thumb_pressed_holo = 2130837637;
    public static int apptheme_ic_navigation_drawer = 2130837638;
    public static int apptheme_item_background_holo_light = 2130837639;
    public static int apptheme_list_activated_holo = 2130837640;
    public static int apptheme_list_focused_holo = 2130837641;
    public static int apptheme_list_longpressed_holo = 2130837642;
    public static int apptheme_list_pressed_holo_light = 2130837643;
    public static int apptheme_list_selector_background_transition_holo_light = 2130837644;
    public static int apptheme_list_selector_disabled_holo_light = 2130837645;
    public static int apptheme_list_selector_holo_light = 2130837646;
    public static int apptheme_progress_bg_holo_light = 2130837647;
    public static int apptheme_progress_horizontal_holo_light = 2130837648;
    public static int apptheme_progress_indeterminate_horizontal_holo_light = 2130837649;
    public static int apptheme_progress_primary_holo_light = 2130837650;
    public static int apptheme_progress_secondary_holo_light = 2130837651;
    /**
     * Here a frame's value is 2130837651 plus its digit. holo8 therefore gives 2130837659, the
     * last value before the purple run begins.
     */
    public static int apptheme_progressbar_indeterminate_holo1 = 2130837652;
    public static int apptheme_progressbar_indeterminate_holo2 = 2130837653;
    public static int apptheme_progressbar_indeterminate_holo3 = 2130837654;
    public static int apptheme_progressbar_indeterminate_holo4 = 2130837655;
    public static int apptheme_progressbar_indeterminate_holo5 = 2130837656;
    public static int apptheme_progressbar_indeterminate_holo6 = 2130837657;
    public static int apptheme_progressbar_indeterminate_holo7 = 2130837658;
    public static int apptheme_progressbar_indeterminate_holo8 = 2130837659;
    /**
     * The purple run has 84 fields, from 2130837660 to 2130837743, and matches the blue run suffix
     * for suffix. It sits between progressbar and spinner because pr sorts before pu and pu before
     * sp.
     */
    public static int apptheme_purple_activated_background_holo_light = 2130837660;
    public static int apptheme_purple_btn_check_holo_light = 2130837661;
    public static int apptheme_purple_btn_check_off_disabled_focused_holo_light = 2130837662;
    public static int apptheme_purple_btn_check_off_disabled_holo_light = 2130837663;
    public static int apptheme_purple_btn_check_off_focused_holo_light = 2130837664;
    public static int apptheme_purple_btn_check_off_holo_light = 2130837665;
    public static int apptheme_purple_btn_check_off_pressed_holo_light = 2130837666;
    public static int apptheme_purple_btn_check_on_disabled_focused_holo_light = 2130837667;
    public static int apptheme_purple_btn_check_on_disabled_holo_light = 2130837668;
    public static int apptheme_purple_btn_check_on_focused_holo_light = 2130837669;
    public static int apptheme_purple_btn_check_on_holo_light = 2130837670;
    public static int apptheme_purple_btn_check_on_pressed_holo_light = 2130837671;
    public static int apptheme_purple_btn_default_disabled_focused_holo_light = 2130837672;
    public static int apptheme_purple_btn_default_disabled_holo_light = 2130837673;
    public static int apptheme_purple_btn_default_focused_holo_light = 2130837674;
    public static int apptheme_purple_btn_default_holo_light = 2130837675;
    public static int apptheme_purple_btn_default_normal_holo_light = 2130837676;
    public static int apptheme_purple_btn_default_pressed_holo_light = 2130837677;
    public static int apptheme_purple_btn_toggle_holo_light = 2130837678;
    public static int apptheme_purple_btn_toggle_off_disabled_focused_holo_light = 2130837679;
    public static int apptheme_purple_btn_toggle_off_disabled_holo_light = 2130837680;
    public static int apptheme_purple_btn_toggle_off_focused_holo_light = 2130837681;
    public static int apptheme_purple_btn_toggle_off_normal_holo_light = 2130837682;
    public static int apptheme_purple_btn_toggle_off_pressed_holo_light = 2130837683;
    public static int apptheme_purple_btn_toggle_on_disabled_focused_holo_light = 2130837684;
    public static int apptheme_purple_btn_toggle_on_disabled_holo_light = 2130837685;
    public static int apptheme_purple_btn_toggle_on_focused_holo_light = 2130837686;
    public static int apptheme_purple_btn_toggle_on_normal_holo_light = 2130837687;
    public static int apptheme_purple_btn_toggle_on_pressed_holo_light = 2130837688;
    public static int apptheme_purple_edit_text_holo_light = 2130837689;
    public static int apptheme_purple_fastscroll_thumb_default_holo = 2130837690;
    public static int apptheme_purple_fastscroll_thumb_holo = 2130837691;
    public static int apptheme_purple_fastscroll_thumb_pressed_holo = 2130837692;
    public static int apptheme_purple_ic_navigation_drawer = 2130837693;
    public static int apptheme_purple_item_background_holo_light = 2130837694;
    public static int apptheme_purple_list_activated_holo = 2130837695;
    public static int apptheme_purple_list_focused_holo = 2130837696;
    public static int apptheme_purple_list_longpressed_holo = 2130837697;
    public static int apptheme_purple_list_pressed_holo_light = 2130837698;
    public static int apptheme_purple_list_selector_background_transition_holo_light = 2130837699;
    public static int apptheme_purple_list_selector_disabled_holo_light = 2130837700;
    public static int apptheme_purple_list_selector_holo_light = 2130837701;
    public static int apptheme_purple_progress_bg_holo_light = 2130837702;
    public static int apptheme_purple_progress_horizontal_holo_light = 2130837703;
    public static int apptheme_purple_progress_indeterminate_horizontal_holo_light = 2130837704;
    public static int apptheme_purple_progress_primary_holo_light = 2130837705;
    public static int apptheme_purple_progress_secondary_holo_light = 2130837706;
    /**
     * The purple frames follow the rule of 2130837706 plus the digit. For example, holo1 gives
     * 2130837707, which is also the blue holo1 value of 2130837552 plus 155.
     */
    public static int apptheme_purple_progressbar_indeterminate_holo1 = 2130837707;
    public static int apptheme_purple_progressbar_indeterminate_holo2 = 2130837708;
    public static int apptheme_purple_progressbar_indeterminate_holo3 = 2130837709;
    public static int apptheme_purple_progressbar_indeterminate_holo4 = 2130837710;
    public static int apptheme_purple_progressbar_indeterminate_holo5 = 2130837711;
    public static int apptheme_purple_progressbar_indeterminate_holo6 = 2130837712;
    public static int apptheme_purple_progressbar_indeterminate_holo7 = 2130837713;
    public static int apptheme_purple_progressbar_indeterminate_holo8 = 2130837714;
    public static int apptheme_purple_spinner_background_holo_light = 2130837715;
    public static int apptheme_purple_spinner_default_holo_light = 2130837716;
    public static int apptheme_purple_spinner_disabled_holo_light = 2130837717;
    public static int apptheme_purple_spinner_focused_holo_light = 2130837718;
    public static int apptheme_purple_spinner_pressed_holo_light = 2130837719;
    public static int apptheme_purple_switch_bg_disabled_holo_light = 2130837720;
    public static int apptheme_purple_switch_bg_focused_holo_light = 2130837721;
    public static int apptheme_purple_switch_bg_holo_light = 2130837722;
    public static int apptheme_purple_switch_inner_holo_light = 2130837723;
    public static int apptheme_purple_switch_thumb_activated_holo_light = 2130837724;
    public static int apptheme_purple_switch_thumb_disabled_holo_light = 2130837725;
    public static int apptheme_purple_switch_thumb_holo_light = 2130837726;
    public static int apptheme_purple_switch_thumb_pressed_holo_light = 2130837727;
    public static int apptheme_purple_switch_track_holo_light = 2130837728;
    public static int apptheme_purple_tab_indicator_holo = 2130837729;
    public static int apptheme_purple_tab_selected_focused_holo = 2130837730;
    public static int apptheme_purple_tab_selected_holo = 2130837731;
    public static int apptheme_purple_tab_selected_pressed_holo = 2130837732;
    public static int apptheme_purple_tab_unselected_focused_holo = 2130837733;
    public static int apptheme_purple_tab_unselected_holo = 2130837734;
    public static int apptheme_purple_tab_unselected_pressed_holo = 2130837735;
    /**
     * The purple text-select handles, 2130837736 to 2130837738, precede the textfield names
     * because the underscore sorts before f.
     */
    public static int apptheme_purple_text_select_handle_left = 2130837736;
    public static int apptheme_purple_text_select_handle_middle = 2130837737;
    public static int apptheme_purple_text_select_handle_right = 2130837738;
    public static int apptheme_purple_textfield_activated_holo_light = 2130837739;
    public static int apptheme_purple_textfield_default_holo_light = 2130837740;
    public static int apptheme_purple_textfield_disabled_focused_holo_light = 2130837741;
    public static int apptheme_purple_textfield_disabled_holo_light = 2130837742;
    public static int apptheme_purple_textfield_focused_holo_light = 2130837743;
    /**
     * The third unprefixed run holds 29 fields, from 2130837744 to 2130837772, and begins right
     * after the purple run ends at 2130837743.
     */
    public static int apptheme_spinner_background_holo_light = 2130837744;
    public static int apptheme_spinner_default_holo_light = 2130837745;
    public static int apptheme_spinner_disabled_holo_light = 2130837746;
    public static int apptheme_spinner_focused_holo_light = 2130837747;
    public static int apptheme_spinner_pressed_holo_light = 2130837748;
    public static int apptheme_switch_bg_disabled_holo_light = 2130837749;
    public static int apptheme_switch_bg_focused_holo_light = 2130837750;
    public static int apptheme_switch_bg_holo_light = 2130837751;
    public static int apptheme_switch_inner_holo_light = 2130837752;
    public static int apptheme_switch_thumb_activated_holo_light = 2130837753;
    public static int apptheme_switch_thumb_disabled_holo_light = 2130837754;
    public static int apptheme_switch_thumb_holo_light = 2130837755;
    public static int apptheme_switch_thumb_pressed_holo_light = 2130837756;
    public static int apptheme_switch_track_holo_light = 2130837757;
    public static int apptheme_tab_indicator_holo = 2130837758;
    public static int apptheme_tab_selected_focused_holo = 2130837759;
    public static int apptheme_tab_selected_holo = 2130837760;
    public static int apptheme_tab_selected_pressed_holo = 2130837761;
    public static int apptheme_tab_unselected_focused_holo = 2130837762;
    public static int apptheme_tab_unselected_holo = 2130837763;
    public static int apptheme_tab_unselected_pressed_holo = 2130837764;
    /**
     * text_select_handle_ again sorts before textfield_, which keeps the same suffix order seen in
     * the blue and purple runs.
     */
    public static int apptheme_text_select_handle_left = 2130837765;
    public static int apptheme_text_select_handle_middle = 2130837766;
    public static int apptheme_text_select_handle_right = 2130837767;
    public static int apptheme_textfield_activated_holo_light = 2130837768;
    public static int apptheme_textfield_default_holo_light = 2130837769;
    public static int apptheme_textfield_disabled_focused_holo_light = 2130837770;
    public static int apptheme_textfield_disabled_holo_light = 2130837771;
    public static int apptheme_textfield_focused_holo_light = 2130837772;
    /**
     * The names outside the apptheme_ families begin here. border holds 2130837773 = 2130837504 +
     * 269, so it is the 270th field, and every field below keeps the one-step rise.
     */
    public static int border = 2130837773;
    public static int border_focused = 2130837774;
    public static int circle = 2130837775;
    public static int close = 2130837776;
    public static int corner = 2130837777;
    public static int device_click_link = 2130837778;
    public static int header = 2130837779;
    public static int hide = 2130837780;
    public static int highlighted_notification = 2130837781;
    public static int highlighted_notification_blue = 2130837782;
    public static int highlighted_notification_blue_dark = 2130837783;
    public static int highlighted_notification_dark = 2130837784;
    public static int highlighted_notification_light = 2130837785;
    public static int highlighted_notification_new = 2130837786;
    public static int highlighted_notification_purple = 2130837787;
    public static int highlighted_notification_purple_dark = 2130837788;
    /**
     * The ic_action_ block holds 36 fields, from 2130837789 to 2130837824, ordered by the full
     * suffix, so action_settings sorts first and very_basic_print_icon_white last.
     */
    public static int ic_action_action_settings = 2130837789;
    public static int ic_action_av_download = 2130837790;
    public static int ic_action_av_full_screen = 2130837791;
    public static int ic_action_av_make_available_offline = 2130837792;
    public static int ic_action_av_return_from_full_screen = 2130837793;
    public static int ic_action_back = 2130837794;
    public static int ic_action_bookmark = 2130837795;
    public static int ic_action_bookmarks = 2130837796;
    public static int ic_action_collections_collection_white = 2130837797;
    public static int ic_action_collections_view_as_list = 2130837798;
    public static int ic_action_content_copy = 2130837799;
    public static int ic_action_content_new = 2130837800;
    public static int ic_action_content_remove = 2130837801;
    public static int ic_action_content_remove_trash = 2130837802;
    public static int ic_action_core_overflow = 2130837803;
    public static int ic_action_device_access_storage_1 = 2130837804;
    public static int ic_action_forward = 2130837805;
    public static int ic_action_hardware_computer = 2130837806;
    public static int ic_action_hardware_dock = 2130837807;
    public static int ic_action_ic_action_navigation_refresh = 2130837808;
    public static int ic_action_ic_av_return_from_full_screen_green = 2130837809;
    public static int ic_action_ic_launcher = 2130837810;
    public static int ic_action_ic_launcher_white = 2130837811;
    public static int ic_action_icon_blue_transparent = 2130837812;
    public static int ic_action_images_crop = 2130837813;
    public static int ic_action_location_web_site = 2130837814;
    public static int ic_action_navigation_next_item = 2130837815;
    public static int ic_action_navigation_previous_item = 2130837816;
    public static int ic_action_navigation_refresh = 2130837817;
    public static int ic_action_overflow = 2130837818;
    public static int ic_action_peek = 2130837819;
    public static int ic_action_social_share = 2130837820;
    public static int ic_action_social_share_white = 2130837821;
    public static int ic_action_star = 2130837822;
    public static int ic_action_very_basic_print_icon = 2130837823;
    public static int ic_action_very_basic_print_icon_white = 2130837824;
    /**
     * The nine ic_launcher variants, 2130837825 to 2130837833, come before ic_stat_ic_launcher.
     * The name icon sorts after all of them because the underscore (95) sorts before o (111).
     */
    public static int ic_launcher = 2130837825;
    public static int ic_launcher_black = 2130837826;
    public static int ic_launcher_blue = 2130837827;
    public static int ic_launcher_blue_large = 2130837828;
    public static int ic_launcher_large = 2130837829;
    public static int ic_launcher_purple = 2130837830;
    public static int ic_launcher_purple_large = 2130837831;
    public static int ic_launcher_white = 2130837832;
    public static int ic_launcher_white_bg = 2130837833;
    public static int ic_stat_ic_launcher = 2130837834;
    public static int icon = 2130837835;
    /**
     * The image_normal block covers ten names, from 2130837836 to 2130837845. It ends with the two
     * transparent_ names because notification sorts before transparent, and image_pressed then
     * follows at 2130837846.
     */
    public static int image_normal = 2130837836;
    public static int image_normal_notification = 2130837837;
    public static int image_normal_notification_blue = 2130837838;
    public static int image_normal_notification_blue_dark = 2130837839;
    public static int image_normal_notification_dark = 2130837840;
    public static int image_normal_notification_light = 2130837841;
    public static int image_normal_notification_purple = 2130837842;
    public static int image_normal_notification_purple_dark = 2130837843;
    public static int image_normal_transparent_new = 2130837844;
    public static int image_normal_transparent_notification = 2130837845;
    public static int image_pressed = 2130837846;
    /**
     * layout_bg precedes its _gradient and _round forms because the shorter name is a prefix of
     * the longer ones. The login_ and logo names follow, since lay sorts before log and logi
     * before logo.
     */
    public static int layout_bg = 2130837847;
    public static int layout_bg_gradient = 2130837848;
    public static int layout_bg_round = 2130837849;
    public static int login_gradient = 2130837850;
    public static int login_gradient_flip = 2130837851;
    public static int logo = 2130837852;
    public static int maximize = 2130837853;
    public static int phone_view_dropdown = 2130837854;
    public static int popupbackground = 2130837855;
    public static int progress_bar_white = 2130837856;
    /**
     * As the last field, its value 2130837857 is the top of the run. Computing 2130837857 −
     * 2130837504 + 1 = 354 matches the number of fields declared in the class.
     */
    public static int rounded_corners = 2130837857;
}
