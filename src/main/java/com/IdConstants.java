/*
 * Collects named int identifiers as compile-time constants. The names are declared in sorted
 * order, and each value is larger than the one before it, so no value repeats. The class has only
 * static fields and no behaviour; callers read the values directly. Each field is a constant set
 * from a literal, so the Java compiler copies the number into every class that references it. A
 * changed value therefore reaches those classes only after they are recompiled too.
 */
package com;

public final class IdConstants {

    /**
     * Uppercase names come first because uppercase letters sort before lowercase ones in ASCII,
     * and these entries also hold the lowest values, so name order and value order agree from the
     * first entry. Values have gaps, for example 2131361792 then 2131361795, so the set is not a
     * contiguous range and cannot be walked by adding one.
     */
    public static final int ALT = 2131361792;
    public static final int CTRL = 2131361795;
    public static final int FUNCTION = 2131361800;
    public static final int META = 2131361803;
    public static final int SHIFT = 2131361811;
    public static final int SYM = 2131361815;
    /**
     * action0 precedes action_bar because the digit '0' sorts before the underscore; from
     * action_bar at 2131361859 through activity_chooser_view_content at 2131361877 the values run
     * consecutively with no gap.
     */
    public static final int action0 = 2131361855;
    public static final int action_bar = 2131361859;
    public static final int action_bar_activity_content = 2131361860;
    public static final int action_bar_container = 2131361861;
    public static final int action_bar_root = 2131361862;
    public static final int action_bar_spinner = 2131361863;
    public static final int action_bar_subtitle = 2131361864;
    public static final int action_bar_title = 2131361865;
    public static final int action_container = 2131361866;
    public static final int action_context_bar = 2131361867;
    public static final int action_divider = 2131361868;
    public static final int action_image = 2131361869;
    public static final int action_menu_divider = 2131361870;
    public static final int action_menu_presenter = 2131361871;
    public static final int action_mode_bar = 2131361872;
    public static final int action_mode_bar_stub = 2131361873;
    public static final int action_mode_close_button = 2131361874;
    public static final int action_text = 2131361875;
    public static final int actions = 2131361876;
    public static final int activity_chooser_view_content = 2131361877;
    /**
     * Values rise in the same order as the names, so the position of two entries tells which value
     * is larger; an entry inserted by name needs a value between its neighbours to keep that
     * ascending run.
     */
    public static final int add = 2131361880;
    public static final int alertTitle = 2131361883;
    public static final int always = 2131361887;
    public static final int async = 2131361895;
    public static final int beginning = 2131361908;
    public static final int blocking = 2131361934;
    public static final int bottom = 2131361935;
    public static final int buttonPanel = 2131361960;
    public static final int cancel_action = 2131361973;
    public static final int center = 2131361976;
    public static final int checkbox = 2131361984;
    public static final int chronometer = 2131361991;
    public static final int circular = 2131361993;
    public static final int collapseActionView = 2131362025;
    public static final int contentPanel = 2131362032;
    public static final int custom = 2131362040;
    public static final int customPanel = 2131362041;
    public static final int decor_content_parent = 2131362053;
    public static final int default_activity_button = 2131362054;
    public static final int disableHome = 2131362065;
    public static final int dynamic = 2131362084;
    public static final int edit_query = 2131362089;
    public static final int end = 2131362093;
    public static final int end_padder = 2131362095;
    public static final int expand_activities_button = 2131362107;
    public static final int expanded_menu = 2131362109;
    /**
     * No two values are equal, so any of these constants can appear together as case labels in one
     * switch; Java rejects a switch whose case constants repeat.
     */
    public static final int forever = 2131362123;
    public static final int home = 2131362184;
    public static final int homeAsUp = 2131362185;
    public static final int horizontal = 2131362188;
    public static final int icon = 2131362191;
    public static final int icon_group = 2131362192;
    public static final int ifRoom = 2131362194;
    public static final int image = 2131362197;
    public static final int info = 2131362210;
    public static final int italic = 2131362214;
    public static final int item_touch_helper_previous_elevation = 2131362219;
    public static final int line1 = 2131362341;
    public static final int line3 = 2131362342;
    public static final int listMode = 2131362344;
    public static final int list_item = 2131362345;
    /**
     * md_buttonDefaultNegative, md_buttonDefaultNeutral and md_buttonDefaultPositive take three
     * consecutive values, 2131362378 to 2131362380. The md_ run then resumes at md_content,
     * 2131362395, and continues to md_titleFrame, 2131362409. Within that run only 2131362401 and
     * 2131362402 are skipped.
     */
    public static final int md_buttonDefaultNegative = 2131362378;
    public static final int md_buttonDefaultNeutral = 2131362379;
    public static final int md_buttonDefaultPositive = 2131362380;
    public static final int md_content = 2131362395;
    public static final int md_contentListViewFrame = 2131362396;
    public static final int md_contentRecyclerView = 2131362397;
    public static final int md_contentScrollView = 2131362398;
    public static final int md_control = 2131362399;
    public static final int md_customViewFrame = 2131362400;
    public static final int md_icon = 2131362403;
    public static final int md_label = 2131362404;
    public static final int md_minMax = 2131362405;
    public static final int md_promptCheckbox = 2131362406;
    public static final int md_root = 2131362407;
    public static final int md_title = 2131362408;
    public static final int md_titleFrame = 2131362409;
    public static final int media_actions = 2131362410;
    public static final int message = 2131362412;
    public static final int middle = 2131362413;
    public static final int multiply = 2131362445;
    public static final int never = 2131362457;
    public static final int none = 2131362462;
    public static final int normal = 2131362463;
    /**
     * The three notification_ entries take consecutive values, 2131362465 to 2131362467, matching
     * their name order.
     */
    public static final int notification_background = 2131362465;
    public static final int notification_main_column = 2131362466;
    public static final int notification_main_column_container = 2131362467;
    public static final int parentPanel = 2131362505;
    public static final int progress_circular = 2131362545;
    public static final int progress_horizontal = 2131362546;
    public static final int radio = 2131362548;
    public static final int right_icon = 2131362558;
    public static final int right_side = 2131362559;
    public static final int screen = 2131362587;
    public static final int scrollIndicatorDown = 2131362589;
    public static final int scrollIndicatorUp = 2131362590;
    public static final int scrollView = 2131362591;
    /**
     * The ten search_ entries, from search_badge to search_voice_btn, occupy the consecutive
     * values 2131362594 through 2131362603.
     */
    public static final int search_badge = 2131362594;
    public static final int search_bar = 2131362595;
    public static final int search_button = 2131362596;
    public static final int search_close_btn = 2131362597;
    public static final int search_edit_frame = 2131362598;
    public static final int search_go_btn = 2131362599;
    public static final int search_mag_icon = 2131362600;
    public static final int search_plate = 2131362601;
    public static final int search_src_text = 2131362602;
    public static final int search_voice_btn = 2131362603;
    public static final int select_dialog_listview = 2131362605;
    /**
     * shortcut, showCustom, showHome and showTitle hold consecutive values 2131362610 to
     * 2131362613; shortcut sorts first because 'r' precedes 'w'.
     */
    public static final int shortcut = 2131362610;
    public static final int showCustom = 2131362611;
    public static final int showHome = 2131362612;
    public static final int showTitle = 2131362613;
    public static final int spacer = 2131362632;
    public static final int split_action_bar = 2131362635;
    /**
     * src_atop, src_in and src_over take consecutive values 2131362640 to 2131362642 in name
     * order.
     */
    public static final int src_atop = 2131362640;
    public static final int src_in = 2131362641;
    public static final int src_over = 2131362642;
    public static final int start = 2131362644;
    public static final int status_bar_latest_event_content = 2131362650;
    public static final int submenuarrow = 2131362653;
    public static final int submit_area = 2131362654;
    public static final int tabMode = 2131362658;
    public static final int tag_transition_group = 2131362668;
    public static final int text = 2131362677;
    public static final int text2 = 2131362678;
    public static final int textSpacerNoButtons = 2131362680;
    public static final int textSpacerNoTitle = 2131362681;
    public static final int time = 2131362695;
    public static final int title = 2131362696;
    public static final int titleDividerNoCustom = 2131362697;
    public static final int title_template = 2131362698;
    public static final int top = 2131362700;
    public static final int topPanel = 2131362701;
    /**
     * After topPanel at 2131362701 the next value jumps by 118 to 2131362819, so values cannot be
     * predicted from neighbours.
     */
    public static final int uniform = 2131362819;
    public static final int up = 2131362821;
    public static final int useLogo = 2131362822;
    public static final int withText = 2131362836;
    /**
     * wrap_content holds the largest value, 2131362839; an entry sorting after it by name would
     * need a larger value to keep the order.
     */
    public static final int wrap_content = 2131362839;
}
