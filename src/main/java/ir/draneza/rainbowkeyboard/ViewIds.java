/*
 * Declares 332 compile-time int constants, each the ID of a view resource, with no methods or
 * state. Entries are listed by name in character order, capitals first, while the values follow a
 * different order, so neither an entry's position nor its neighbour's value tells what its ID is.
 * The numbers span 2131689472 (action_bar_activity_content) to 2131689803 (action_settings), a
 * range exactly 332 wide. As constant expressions the values are copied into each reading class at
 * compile time, so a changed number only reaches code that is rebuilt.
 */
package ir.draneza.rainbowkeyboard;

/**
 * View ID resources of this application.
 */
public final class ViewIds
{
	/**
	 * The two capitalised names sort ahead of every lowercase one, which is why they open the
	 * list. Their values, 2131689523 and 2131689524, are adjacent.
	 */
	public final static int Repeat = 2131689523;
	public final static int Single = 2131689524;
	public final static int about_linearLayout = 2131689724;
	/**
	 * accept_linearLayout (2131689681) and accept_button (2131689682) are adjacent, but
	 * accept_textView and accept_imageView sit apart at 2131689662 and 2131689663, so IDs that
	 * share a prefix need not share a block.
	 */
	public final static int accept_button = 2131689682;
	public final static int accept_imageView = 2131689663;
	public final static int accept_linearLayout = 2131689681;
	public final static int accept_textView = 2131689662;
	/**
	 * action0 opens a run of 13 consecutive values, 2131689766 to 2131689778, shared with
	 * cancel_action, status_bar_latest_event_content, media_actions, action_divider, line1, time,
	 * chronometer, text2, line3, text, info and end_padder. The digit in action0 sorts it ahead of
	 * action_bar.
	 */
	public final static int action0 = 2131689766;
	public final static int action_bar = 2131689567;
	public final static int action_bar_activity_content = 2131689472;
	public final static int action_bar_container = 2131689566;
	public final static int action_bar_root = 2131689562;
	public final static int action_bar_spinner = 2131689473;
	public final static int action_bar_subtitle = 2131689535;
	public final static int action_bar_title = 2131689534;
	public final static int action_context_bar = 2131689568;
	public final static int action_divider = 2131689770;
	public final static int action_menu_divider = 2131689474;
	public final static int action_menu_presenter = 2131689475;
	public final static int action_mode_bar = 2131689564;
	public final static int action_mode_bar_stub = 2131689563;
	public final static int action_mode_close_button = 2131689536;
	/**
	 * At 2131689803 this is the highest value in the class. It directly follows the curve layer
	 * IDs, which end at curve_right_layer0, 2131689802.
	 */
	public final static int action_settings = 2131689803;
	public final static int activity_chooser_view_content = 2131689537;
	public final static int activity_pay_bazzar_message = 2131689618;
	public final static int add = 2131689498;
	/**
	 * The alarm entries form one run, 2131689674 to 2131689680, in this value order:
	 * alarm_relativeLayout, closeDialog_imageView, alarm_imageView, titleAlarmDialog_textView,
	 * messageAlarmDialog_textView, remember_linearLayout and remember_checkBox.
	 */
	public final static int alarm_imageView = 2131689676;
	public final static int alarm_relativeLayout = 2131689674;
	public final static int alertTitle = 2131689549;
	public final static int always = 2131689527;
	public final static int appLink_relativeLayout = 2131689588;
	/**
	 * arrow1 to arrow3 take 2131689733 to 2131689735 in digit order, directly below
	 * char_popup_relativeLayout at 2131689736.
	 */
	public final static int arrow1 = 2131689733;
	public final static int arrow2 = 2131689734;
	public final static int arrow3 = 2131689735;
	/**
	 * Short names such as auto (2131689521), left (2131689511), top (2131689514), always
	 * (2131689527) and never (2131689530) all fall inside the low run 2131689476 to 2131689533.
	 * Longer names such as item_touch_helper_previous_elevation (2131689477) are mixed in with
	 * them.
	 */
	public final static int auto = 2131689521;
	public final static int beginning = 2131689525;
	public final static int bottom = 2131689505;
	public final static int buttonPanel = 2131689544;
	public final static int cancel_action = 2131689767;
	public final static int center = 2131689506;
	public final static int center_horizontal = 2131689507;
	public final static int center_vertical = 2131689508;
	/**
	 * The char and char_popup controls each come as imageView, textView and switch, one apart:
	 * char_popup takes 2131689636 to 2131689638 and char takes 2131689639 to 2131689641. Their
	 * relative layouts sit far off, at 2131689736 and 2131689737.
	 */
	public final static int char_imageView = 2131689639;
	public final static int char_popup_imageView = 2131689636;
	public final static int char_popup_relativeLayout = 2131689736;
	public final static int char_popup_switch = 2131689638;
	public final static int char_popup_textView = 2131689637;
	public final static int char_relativeLayout = 2131689737;
	public final static int char_switch = 2131689641;
	public final static int char_textView = 2131689640;
	/**
	 * charlist_char1 to charlist_char6 run 2131689779 to 2131689784, and imglist_img1 to
	 * imglist_img6 continue at 2131689785 to 2131689790, so imglist_imgN is 2131689784 + N
	 * (imglist_img3 = 2131689787). onechar_char and oneimg_img come next, at 2131689791 and
	 * 2131689792.
	 */
	public final static int charlist_char1 = 2131689779;
	public final static int charlist_char2 = 2131689780;
	public final static int charlist_char3 = 2131689781;
	public final static int charlist_char4 = 2131689782;
	public final static int charlist_char5 = 2131689783;
	public final static int charlist_char6 = 2131689784;
	public final static int checkbox = 2131689558;
	public final static int chronometer = 2131689773;
	public final static int clip_horizontal = 2131689517;
	public final static int clip_vertical = 2131689518;
	public final static int closeDialog_imageView = 2131689675;
	public final static int closeDialog_imageView2 = 2131689696;
	public final static int coLink_relativeLayout = 2131689591;
	public final static int collapseActionView = 2131689528;
	public final static int collapsing_toolbar = 2131689584;
	/**
	 * The contact entries run 2131689594 to 2131689603 in this order: contact_textView,
	 * contactText_textView, mailContact_editText, titleContact_editText, contentContact_editText,
	 * sendContact_linearLayout, sendContact_textView, then the sendBottom relativeLayout,
	 * imageView and progressBar.
	 */
	public final static int contactText_textView = 2131689595;
	public final static int contactUs_linearLayout = 2131689722;
	public final static int contact_textView = 2131689594;
	/**
	 * containerWizard_linearLayout (2131689746) and container_linearLayout (2131689750) are four
	 * apart. titleTrain_textView, contentTrain_textView and imageTrain_imageView sit between them
	 * at 2131689747 to 2131689749.
	 */
	public final static int containerWizard_linearLayout = 2131689746;
	public final static int container_linearLayout = 2131689750;
	public final static int contentContact_editText = 2131689598;
	public final static int contentPanel = 2131689550;
	public final static int contentTrain_textView = 2131689748;
	public final static int contentWizard_textView = 2131689762;
	public final static int coordinator = 2131689614;
	/**
	 * Layer numbers count down as values go up: curve_left_layer3 is 2131689795 and
	 * curve_left_layer0 is 2131689798. curve_right_layer3 to curve_right_layer0 then take
	 * 2131689799 to 2131689802, so curve_right_layerN is 2131689802 − N.
	 */
	public final static int curve_left_layer0 = 2131689798;
	public final static int curve_left_layer1 = 2131689797;
	public final static int curve_left_layer2 = 2131689796;
	public final static int curve_left_layer3 = 2131689795;
	public final static int curve_right_layer0 = 2131689802;
	public final static int curve_right_layer1 = 2131689801;
	public final static int curve_right_layer2 = 2131689800;
	public final static int curve_right_layer3 = 2131689799;
	public final static int custom = 2131689556;
	public final static int customPanel = 2131689555;
	/**
	 * keyboard_container (2131689793) and custom_keyboard (2131689794) sit directly above
	 * oneimg_img and directly below curve_left_layer3.
	 */
	public final static int custom_keyboard = 2131689794;
	public final static int decor_content_parent = 2131689565;
	public final static int default_activity_button = 2131689540;
	public final static int default_button = 2131689699;
	public final static int demoBanner_triangularBannerView = 2131689613;
	/**
	 * touch_outside to design_menu_item_action_area take 2131689665 to 2131689673 as
	 * touch_outside, design_bottom_sheet, snackbar_text, snackbar_action,
	 * navigation_header_container, design_navigation_view, design_menu_item_text, the action area
	 * stub, and then the action area itself.
	 */
	public final static int design_bottom_sheet = 2131689666;
	public final static int design_menu_item_action_area = 2131689673;
	public final static int design_menu_item_action_area_stub = 2131689672;
	public final static int design_menu_item_text = 2131689671;
	public final static int design_navigation_view = 2131689670;
	/**
	 * The four device text views take 2131689657 to 2131689660 in the order Number, Manufacturer,
	 * Model, Release, which differs from the name order they are declared in here.
	 */
	public final static int deviceManufacturer_textView = 2131689658;
	public final static int deviceModel_textView = 2131689659;
	public final static int deviceNumber_textView = 2131689657;
	public final static int deviceRelease_textView = 2131689660;
	/**
	 * The dialog entries run 2131689683 to 2131689688 as caption, message textView, message
	 * editText, link, cancel and accept. recycler, new_button, exit_button, payStart_button and
	 * dialog_progressBar follow at 2131689689 to 2131689693.
	 */
	public final static int dialogAccept_button = 2131689688;
	public final static int dialogCancel_button = 2131689687;
	public final static int dialogCaption_textView = 2131689683;
	public final static int dialogLink_textView = 2131689686;
	public final static int dialogMessage_editText = 2131689685;
	public final static int dialogMessage_textView = 2131689684;
	public final static int dialog_progressBar = 2131689693;
	public final static int disableHome = 2131689486;
	/**
	 * doneWizard_linearLayout (2131689764) is one below doneWizard_imageView (2131689765), the
	 * reverse of their name order. Together they close the run that starts at
	 * titleWizard_textView, 2131689761.
	 */
	public final static int doneWizard_imageView = 2131689765;
	public final static int doneWizard_linearLayout = 2131689764;
	public final static int edit_query = 2131689569;
	public final static int end = 2131689509;
	public final static int endTrain_button = 2131689759;
	public final static int end_padder = 2131689778;
	public final static int enterAlways = 2131689493;
	public final static int enterAlwaysCollapsed = 2131689494;
	public final static int exitUntilCollapsed = 2131689495;
	public final static int exit_button = 2131689691;
	public final static int expand_activities_button = 2131689538;
	public final static int expanded_menu = 2131689557;
	public final static int fill = 2131689519;
	public final static int fill_horizontal = 2131689520;
	public final static int fill_vertical = 2131689510;
	public final static int finishBorder_imageView = 2131689758;
	public final static int finish_imageView = 2131689757;
	public final static int fixed = 2131689532;
	public final static int footer_linearLayout = 2131689617;
	public final static int footer_viewPager = 2131689612;
	/**
	 * height_relativeLayout, height_imageView and height_textView are consecutive at 2131689725 to
	 * 2131689727. height_textView2 is 2131689731 and the seekBars are 2131689695 and 2131689698,
	 * so numbered siblings are not one apart.
	 */
	public final static int height_imageView = 2131689726;
	public final static int height_relativeLayout = 2131689725;
	public final static int height_seekBar = 2131689695;
	public final static int height_seekBar2 = 2131689698;
	public final static int height_textView = 2131689727;
	public final static int height_textView2 = 2131689731;
	public final static int home = 2131689476;
	public final static int homeAsUp = 2131689487;
	public final static int home_scrollView = 2131689604;
	public final static int icon = 2131689542;
	public final static int ifRoom = 2131689529;
	public final static int image = 2131689539;
	public final static int imageTrain_imageView = 2131689749;
	public final static int imageView5 = 2131689589;
	public final static int imageView6 = 2131689587;
	public final static int imageView7 = 2131689592;
	public final static int image_imageView = 2131689760;
	public final static int imglist_img1 = 2131689785;
	public final static int imglist_img2 = 2131689786;
	public final static int imglist_img3 = 2131689787;
	public final static int imglist_img4 = 2131689788;
	public final static int imglist_img5 = 2131689789;
	public final static int imglist_img6 = 2131689790;
	public final static int info = 2131689777;
	public final static int item_touch_helper_previous_elevation = 2131689477;
	public final static int keyboard_container = 2131689793;
	/**
	 * The landscape and portrate linear layouts interleave: landscapeNormal 2131689694,
	 * landscapeNormal2 2131689697, landscapeLast 2131689700 and landscapeCurve 2131689701, then
	 * portrateLast 2131689702, portrateCurve 2131689703 and portrateNormal 2131689704.
	 */
	public final static int landscapeCurve_linearLayout = 2131689701;
	public final static int landscapeLast_linearLayout = 2131689700;
	public final static int landscapeNormal_linearLayout = 2131689694;
	public final static int landscapeNormal_linearLayout2 = 2131689697;
	public final static int landscape_imageView = 2131689634;
	public final static int landscape_relativeLayout = 2131689633;
	public final static int landscape_textView = 2131689635;
	public final static int left = 2131689511;
	/**
	 * likeLink_relativeLayout, imageView6, appLink_relativeLayout, imageView5,
	 * productTitleShow_TextView, coLink_relativeLayout, imageView7 and productTitleShow2_TextView
	 * take 2131689586 to 2131689593 in that order, so the numbered imageViews are out of digit
	 * order.
	 */
	public final static int likeLink_relativeLayout = 2131689586;
	public final static int like_linearLayout = 2131689723;
	public final static int line1 = 2131689771;
	public final static int line3 = 2131689775;
	public final static int listMode = 2131689483;
	public final static int list_item = 2131689541;
	public final static int lock_imageView = 2131689664;
	public final static int mailContact_editText = 2131689596;
	public final static int media_actions = 2131689769;
	public final static int messageAlarmDialog_textView = 2131689678;
	public final static int middle = 2131689526;
	public final static int mini = 2131689522;
	public final static int multiply = 2131689499;
	public final static int nav_relativeLayout = 2131689645;
	public final static int navigation_header_container = 2131689669;
	public final static int never = 2131689530;
	public final static int new_button = 2131689690;
	public final static int none = 2131689488;
	public final static int normal = 2131689484;
	public final static int onechar_char = 2131689791;
	public final static int oneimg_img = 2131689792;
	public final static int parallax = 2131689515;
	public final static int parentPanel = 2131689546;
	/**
	 * The pay entries are not one block. pay_imageView is 2131689615 and payTitle_textView is
	 * 2131689616; price_textView is 2131689619 and payBazzar_button is 2131689620, with
	 * footer_linearLayout and activity_pay_bazzar_message between them. payStart_button is far off
	 * at 2131689692.
	 */
	public final static int payBazzar_button = 2131689620;
	public final static int payStart_button = 2131689692;
	public final static int payTitle_textView = 2131689616;
	public final static int pay_imageView = 2131689615;
	public final static int peyBanner_relativeLayout = 2131689715;
	public final static int pin = 2131689516;
	/**
	 * side, portrait and landscape each have a relativeLayout, imageView and textView in that
	 * order, so each group starts three above the last: side at 2131689627, portrait at
	 * 2131689630, landscape at 2131689633. portrait_textView is therefore 2131689630 + 2 =
	 * 2131689632.
	 */
	public final static int portrait_imageView = 2131689631;
	public final static int portrait_relativeLayout = 2131689630;
	public final static int portrait_textView = 2131689632;
	public final static int portrateCurve_linearLayout = 2131689703;
	public final static int portrateLast_linearLayout = 2131689702;
	public final static int portrateNormal_linearLayout = 2131689704;
	public final static int price_textView = 2131689619;
	public final static int productTitleShow2_TextView = 2131689593;
	public final static int productTitleShow_TextView = 2131689590;
	public final static int progress_circular = 2131689478;
	public final static int progress_horizontal = 2131689479;
	public final static int radio = 2131689560;
	public final static int recycler = 2131689689;
	public final static int relativeLayout = 2131689711;
	public final static int remember_checkBox = 2131689680;
	public final static int remember_linearLayout = 2131689679;
	public final static int right = 2131689512;
	public final static int screen = 2131689500;
	public final static int scroll = 2131689496;
	public final static int scrollIndicatorDown = 2131689554;
	public final static int scrollIndicatorUp = 2131689551;
	public final static int scrollView = 2131689552;
	public final static int scrollable = 2131689533;
	public final static int search_badge = 2131689571;
	public final static int search_bar = 2131689570;
	public final static int search_button = 2131689572;
	public final static int search_close_btn = 2131689577;
	public final static int search_edit_frame = 2131689573;
	public final static int search_go_btn = 2131689579;
	public final static int search_mag_icon = 2131689574;
	public final static int search_plate = 2131689575;
	public final static int search_src_text = 2131689576;
	public final static int search_voice_btn = 2131689580;
	/**
	 * section1 and section2 each take three values, RelativeLayout, imageView and textView, so
	 * sectionN_imageView is 2131689749 + 3N: 2131689752 for section1 and 2131689755 for section2.
	 */
	public final static int section1_RelativeLayout = 2131689751;
	public final static int section1_imageView = 2131689752;
	public final static int section1_textView = 2131689753;
	public final static int section2_RelativeLayout = 2131689754;
	public final static int section2_imageView = 2131689755;
	public final static int section2_textView = 2131689756;
	public final static int select_dialog_listview = 2131689581;
	public final static int sendBottom_imageView = 2131689602;
	public final static int sendBottom_progressBar = 2131689603;
	public final static int sendBottom_relativeLayout = 2131689601;
	public final static int sendContact_linearLayout = 2131689599;
	public final static int sendContact_textView = 2131689600;
	public final static int setting1_textView = 2131689713;
	public final static int settingWizard_button = 2131689763;
	public final static int setting_imageView = 2131689712;
	/**
	 * setting_imageView 2131689712, setting1_textView 2131689713 and setting_textView 2131689714
	 * are consecutive. setting_linearLayout is 2131689720, just below training 2131689721,
	 * contactUs 2131689722, like 2131689723 and about 2131689724.
	 */
	public final static int setting_linearLayout = 2131689720;
	public final static int setting_textView = 2131689714;
	public final static int shape_themeSelectorView = 2131689661;
	public final static int shortcut = 2131689559;
	public final static int showBanner_relativeLayout = 2131689710;
	public final static int showCustom = 2131689489;
	public final static int showHome = 2131689490;
	public final static int showTitle = 2131689491;
	/**
	 * sideLast, sideRight and sideLeft take 2131689705 to 2131689707 in that order, so sideRight
	 * sits below sideLeft even though it follows it by name.
	 */
	public final static int sideLast_linearLayout = 2131689705;
	public final static int sideLeft_linearLayout = 2131689707;
	public final static int sideRight_linearLayout = 2131689706;
	public final static int side_imageView = 2131689628;
	public final static int side_relativeLayout = 2131689627;
	public final static int side_textView = 2131689629;
	public final static int slideHandle_imageView = 2131689742;
	public final static int snackbar_action = 2131689668;
	public final static int snackbar_text = 2131689667;
	public final static int snap = 2131689497;
	/**
	 * sound and vibrate share the imageView, textView, switch pattern, one apart: vibrate at
	 * 2131689621 to 2131689623 and sound at 2131689624 to 2131689626. Their relative layouts,
	 * 2131689728 and 2131689732, lie away from those runs.
	 */
	public final static int sound_imageView = 2131689624;
	public final static int sound_relativeLayout = 2131689732;
	public final static int sound_switch = 2131689626;
	public final static int sound_textView = 2131689625;
	public final static int spacer = 2131689545;
	public final static int splash_gifView = 2131689642;
	public final static int split_action_bar = 2131689480;
	public final static int src_atop = 2131689501;
	public final static int src_in = 2131689502;
	public final static int src_over = 2131689503;
	public final static int start = 2131689513;
	public final static int statusBar = 2131689583;
	public final static int status_bar_latest_event_content = 2131689768;
	public final static int step1Wizard_relativeLayout = 2131689654;
	/**
	 * step1_relativeLayout to step7_relativeLayout are consecutive, so stepN_relativeLayout is
	 * 2131689645 + N (step4 = 2131689649). wizard_viewPager (2131689653) follows, then step1Wizard
	 * to step3Wizard at 2131689654 to 2131689656.
	 */
	public final static int step1_relativeLayout = 2131689646;
	public final static int step2Wizard_relativeLayout = 2131689655;
	public final static int step2_relativeLayout = 2131689647;
	public final static int step3Wizard_relativeLayout = 2131689656;
	public final static int step3_relativeLayout = 2131689648;
	public final static int step4_relativeLayout = 2131689649;
	public final static int step5_relativeLayout = 2131689650;
	public final static int step6_relativeLayout = 2131689651;
	public final static int step7_relativeLayout = 2131689652;
	public final static int submenuarrow = 2131689561;
	public final static int submit_area = 2131689578;
	/**
	 * swipe lists its relativeLayout first: relativeLayout 2131689738, imageView 2131689739,
	 * textView 2131689740, switch 2131689741. sound and vibrate, by contrast, keep their
	 * relativeLayouts apart from the rest.
	 */
	public final static int swipe_imageView = 2131689739;
	public final static int swipe_relativeLayout = 2131689738;
	public final static int swipe_switch = 2131689741;
	public final static int swipe_textView = 2131689740;
	public final static int tabMode = 2131689485;
	public final static int testBanner1_textView = 2131689717;
	public final static int testBanner_imageView = 2131689716;
	public final static int testBanner_textView = 2131689718;
	public final static int testClose_imageView = 2131689745;
	public final static int testLayout_linearLayout = 2131689743;
	public final static int test_editText = 2131689744;
	public final static int test_linearLayout = 2131689719;
	public final static int text = 2131689776;
	public final static int text2 = 2131689774;
	public final static int textSpacerNoButtons = 2131689553;
	/**
	 * themeFrame_relativeLayout, themeImageBackImage_imageView, themeImage_imageView,
	 * themeName_textView and theme_recyclerview take 2131689605 to 2131689609. The shadows follow,
	 * right before left, at 2131689610 and 2131689611.
	 */
	public final static int themeFrame_relativeLayout = 2131689605;
	public final static int themeImageBackImage_imageView = 2131689606;
	public final static int themeImage_imageView = 2131689607;
	public final static int themeName_textView = 2131689608;
	public final static int themeShadowLeft_imageView = 2131689611;
	public final static int themeShadowRight_imageView = 2131689610;
	public final static int theme_recyclerview = 2131689609;
	public final static int time = 2131689772;
	public final static int title = 2131689543;
	public final static int titleAlarmDialog_textView = 2131689677;
	public final static int titleContact_editText = 2131689597;
	public final static int titleTrain_textView = 2131689747;
	public final static int titleWizard_textView = 2131689761;
	public final static int title_template = 2131689548;
	public final static int toolbar = 2131689585;
	public final static int top = 2131689514;
	public final static int topPanel = 2131689547;
	public final static int touch_outside = 2131689665;
	public final static int train_viewPager = 2131689644;
	public final static int trainingMain_relativeLayout = 2131689643;
	public final static int training_linearLayout = 2131689721;
	public final static int up = 2131689481;
	public final static int useLogo = 2131689492;
	public final static int vibrate_imageView = 2131689621;
	public final static int vibrate_relativeLayout = 2131689728;
	public final static int vibrate_switch = 2131689623;
	public final static int vibrate_textView = 2131689622;
	/**
	 * vibrationLong_relativeLayout and vibrationLong_imageView are 2131689729 and 2131689730,
	 * right after vibrate_relativeLayout at 2131689728. vibration_seekBar and vibration_textView
	 * are much lower, at 2131689708 and 2131689709.
	 */
	public final static int vibrationLong_imageView = 2131689730;
	public final static int vibrationLong_relativeLayout = 2131689729;
	public final static int vibration_seekBar = 2131689708;
	public final static int vibration_textView = 2131689709;
	public final static int view = 2131689582;
	public final static int view_offset_helper = 2131689482;
	public final static int withText = 2131689531;
	public final static int wizard_viewPager = 2131689653;
	public final static int wrap_content = 2131689504;
}
