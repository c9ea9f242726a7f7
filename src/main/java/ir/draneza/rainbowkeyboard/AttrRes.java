/*
 * Holds 319 int constants, one per attribute name, each set to a literal; nothing here computes,
 * checks or looks up these numbers. Fields are listed by name, capitalized names first, not by
 * value, so neighbouring lines seldom hold neighbouring numbers. Each field is final, static and
 * given a literal, which makes it a compile-time constant that Java copies into every class
 * reading it, so a changed number here reaches that class only after it is recompiled.
 */
package ir.draneza.rainbowkeyboard;

final public class AttrRes {
    /**
     * The fourteen capitalized names use two blocks of seven values: 2130772251 to 2130772257 for
     * the Arrow, Background and Border fields, and 2130772275 to 2130772281 for the Banner fields;
     * ArrowShow (2130772253) sits one below ArrowHeight though listed after it.
     */
    final public static int ArrowHeight = 2130772254;
    final public static int ArrowShow = 2130772253;
    final public static int ArrowWidth = 2130772255;
    final public static int BackgroundColor = 2130772252;
    final public static int BackgroundImage = 2130772257;
    /**
     * Sorted by value the Banner fields run BackgroundColor, TextColor, TextSize, Size,
     * TextOffset, TextOffsetHorizontal, Text, from 2130772275 up to 2130772281, unlike their
     * listing order.
     */
    final public static int BannerBackgroundColor = 2130772275;
    final public static int BannerSize = 2130772278;
    final public static int BannerText = 2130772281;
    final public static int BannerTextColor = 2130772276;
    final public static int BannerTextOffset = 2130772279;
    final public static int BannerTextOffsetHorizontal = 2130772280;
    final public static int BannerTextSize = 2130772277;
    final public static int BorderColor = 2130772251;
    final public static int BorderSize = 2130772256;
    /**
     * Lowercase names start here and run to the end; among them are both the lowest value in the
     * class, 2130771968 for drawerArrowStyle, and the highest, 2130772286 for backgroundTintMode.
     */
    final public static int actionBarDivider = 2130772037;
    final public static int actionBarItemBackground = 2130772038;
    final public static int actionBarPopupTheme = 2130772031;
    final public static int actionBarSize = 2130772036;
    final public static int actionBarSplitStyle = 2130772033;
    final public static int actionBarStyle = 2130772032;
    final public static int actionBarTabBarStyle = 2130772027;
    final public static int actionBarTabStyle = 2130772026;
    final public static int actionBarTabTextStyle = 2130772028;
    final public static int actionBarTheme = 2130772034;
    final public static int actionBarWidgetTheme = 2130772035;
    final public static int actionButtonStyle = 2130772064;
    final public static int actionDropDownStyle = 2130772060;
    final public static int actionLayout = 2130772182;
    final public static int actionMenuTextAppearance = 2130772039;
    final public static int actionMenuTextColor = 2130772040;
    final public static int actionModeBackground = 2130772043;
    final public static int actionModeCloseButtonStyle = 2130772042;
    final public static int actionModeCloseDrawable = 2130772045;
    final public static int actionModeCopyDrawable = 2130772047;
    final public static int actionModeCutDrawable = 2130772046;
    final public static int actionModeFindDrawable = 2130772051;
    final public static int actionModePasteDrawable = 2130772048;
    final public static int actionModePopupWindowStyle = 2130772053;
    final public static int actionModeSelectAllDrawable = 2130772049;
    final public static int actionModeShareDrawable = 2130772050;
    final public static int actionModeSplitBackground = 2130772044;
    final public static int actionModeStyle = 2130772041;
    final public static int actionModeWebSearchDrawable = 2130772052;
    final public static int actionOverflowButtonStyle = 2130772029;
    final public static int actionOverflowMenuStyle = 2130772030;
    final public static int actionProviderClass = 2130772184;
    final public static int actionViewClass = 2130772183;
    final public static int activityChooserViewStyle = 2130772072;
    final public static int alertDialogButtonGroupStyle = 2130772108;
    final public static int alertDialogCenterButtons = 2130772109;
    final public static int alertDialogStyle = 2130772107;
    final public static int alertDialogTheme = 2130772110;
    final public static int allowStacking = 2130772132;
    final public static int alpha = 2130772150;
    final public static int arrowHeadLength = 2130772166;
    final public static int arrowShaftLength = 2130772167;
    final public static int autoCompleteTextViewStyle = 2130772115;
    final public static int background = 2130771980;
    final public static int backgroundSplit = 2130771982;
    final public static int backgroundStacked = 2130771981;
    final public static int backgroundTint = 2130772285;
    final public static int backgroundTintMode = 2130772286;
    final public static int barLength = 2130772168;
    /**
     * Three of the four behavior_ fields are consecutive, peekHeight 2130772129, hideable
     * 2130772130 and skipCollapsed 2130772131, while behavior_overlapTop stands apart at
     * 2130772200.
     */
    final public static int behavior_hideable = 2130772130;
    final public static int behavior_overlapTop = 2130772200;
    final public static int behavior_peekHeight = 2130772129;
    final public static int behavior_skipCollapsed = 2130772131;
    final public static int borderWidth = 2130772173;
    final public static int borderlessButtonStyle = 2130772069;
    final public static int bottomSheetDialogTheme = 2130772159;
    final public static int bottomSheetStyle = 2130772160;
    final public static int buttonBarButtonStyle = 2130772066;
    final public static int buttonBarNegativeButtonStyle = 2130772113;
    final public static int buttonBarNeutralButtonStyle = 2130772114;
    final public static int buttonBarPositiveButtonStyle = 2130772112;
    final public static int buttonBarStyle = 2130772065;
    final public static int buttonGravity = 2130772267;
    final public static int buttonPanelSideLayout = 2130772001;
    final public static int buttonStyle = 2130772116;
    final public static int buttonStyleSmall = 2130772117;
    final public static int buttonTint = 2130772151;
    final public static int buttonTintMode = 2130772152;
    final public static int checkboxStyle = 2130772118;
    final public static int checkedTextViewStyle = 2130772119;
    final public static int closeIcon = 2130772205;
    final public static int closeItemLayout = 2130771998;
    final public static int collapseContentDescription = 2130772269;
    final public static int collapseIcon = 2130772268;
    final public static int collapsedTitleGravity = 2130772145;
    final public static int collapsedTitleTextAppearance = 2130772139;
    final public static int color = 2130772162;
    /**
     * From colorPrimary 2130772097 to colorSwitchThumbNormal 2130772104 the color fields are
     * consecutive, controlBackground takes 2130772105 between them and colorBackgroundFloating
     * 2130772106, and the plain color field is far off at 2130772162.
     */
    final public static int colorAccent = 2130772099;
    final public static int colorBackgroundFloating = 2130772106;
    final public static int colorButtonNormal = 2130772103;
    final public static int colorControlActivated = 2130772101;
    final public static int colorControlHighlight = 2130772102;
    final public static int colorControlNormal = 2130772100;
    final public static int colorPrimary = 2130772097;
    final public static int colorPrimaryDark = 2130772098;
    final public static int colorSwitchThumbNormal = 2130772104;
    final public static int commitIcon = 2130772210;
    /**
     * The six contentInset fields hold 2130771990 to 2130771995 in the order Start, End, Left,
     * Right, StartWithNavigation, EndWithActions, not the line order here.
     */
    final public static int contentInsetEnd = 2130771991;
    final public static int contentInsetEndWithActions = 2130771995;
    final public static int contentInsetLeft = 2130771992;
    final public static int contentInsetRight = 2130771993;
    final public static int contentInsetStart = 2130771990;
    final public static int contentInsetStartWithNavigation = 2130771994;
    final public static int contentScrim = 2130772140;
    final public static int controlBackground = 2130772105;
    /**
     * Counter, error and hint fields share 2130772242 to 2130772250, interleaved by value:
     * hintTextAppearance, hintEnabled, the two error fields, the four counter fields, then
     * hintAnimationEnabled.
     */
    final public static int counterEnabled = 2130772246;
    final public static int counterMaxLength = 2130772247;
    final public static int counterOverflowTextAppearance = 2130772249;
    final public static int counterTextAppearance = 2130772248;
    final public static int customNavigationLayout = 2130771983;
    final public static int defaultQueryHint = 2130772204;
    final public static int dialogPreferredPadding = 2130772058;
    final public static int dialogTheme = 2130772057;
    final public static int displayOptions = 2130771973;
    final public static int divider = 2130771979;
    final public static int dividerHorizontal = 2130772071;
    final public static int dividerPadding = 2130772180;
    final public static int dividerVertical = 2130772070;
    final public static int drawableSize = 2130772164;
    final public static int drawerArrowStyle = 2130771968;
    final public static int dropDownListViewStyle = 2130772089;
    final public static int dropdownListPreferredItemHeight = 2130772061;
    final public static int editTextBackground = 2130772078;
    final public static int editTextColor = 2130772077;
    final public static int editTextStyle = 2130772120;
    final public static int elevation = 2130771996;
    final public static int errorEnabled = 2130772244;
    final public static int errorTextAppearance = 2130772245;
    final public static int expandActivityOverflowButtonDrawable = 2130772000;
    final public static int expanded = 2130772006;
    final public static int expandedTitleGravity = 2130772146;
    /**
     * expandedTitleMargin and its Start, Top, End and Bottom forms take 2130772133 to 2130772137
     * in that order, with expandedTitleTextAppearance next at 2130772138.
     */
    final public static int expandedTitleMargin = 2130772133;
    final public static int expandedTitleMarginBottom = 2130772137;
    final public static int expandedTitleMarginEnd = 2130772136;
    final public static int expandedTitleMarginStart = 2130772134;
    final public static int expandedTitleMarginTop = 2130772135;
    final public static int expandedTitleTextAppearance = 2130772138;
    final public static int fabSize = 2130772171;
    final public static int foregroundInsidePadding = 2130772175;
    final public static int gapBetweenBars = 2130772165;
    /**
     * The two gif_ fields are adjacent in value, gif_res 2130772176 and gif_show_mode 2130772177.
     */
    final public static int gif_res = 2130772176;
    final public static int gif_show_mode = 2130772177;
    final public static int goIcon = 2130772206;
    final public static int headerLayout = 2130772192;
    final public static int height = 2130771969;
    final public static int hideOnContentScroll = 2130771989;
    final public static int hintAnimationEnabled = 2130772250;
    final public static int hintEnabled = 2130772243;
    final public static int hintTextAppearance = 2130772242;
    final public static int homeAsUpIndicator = 2130772063;
    final public static int homeLayout = 2130771984;
    final public static int icon = 2130771977;
    final public static int iconifiedByDefault = 2130772202;
    final public static int imageButtonStyle = 2130772079;
    final public static int indeterminateProgressStyle = 2130771986;
    final public static int initialActivityCount = 2130771999;
    final public static int insetForeground = 2130772199;
    final public static int isLightTheme = 2130771970;
    final public static int itemBackground = 2130772190;
    final public static int itemIconTint = 2130772188;
    final public static int itemPadding = 2130771988;
    final public static int itemTextAppearance = 2130772191;
    final public static int itemTextColor = 2130772189;
    final public static int keylines = 2130772153;
    final public static int layout = 2130772201;
    final public static int layoutManager = 2130772195;
    /**
     * Fields sharing the layout_ prefix are not in one block: behavior, anchor, keyline and
     * anchorGravity take 2130772155 to 2130772158, the collapse pair 2130772148 and 2130772149,
     * the scroll pair 2130772009 and 2130772010.
     */
    final public static int layout_anchor = 2130772156;
    final public static int layout_anchorGravity = 2130772158;
    final public static int layout_behavior = 2130772155;
    final public static int layout_collapseMode = 2130772148;
    final public static int layout_collapseParallaxMultiplier = 2130772149;
    final public static int layout_keyline = 2130772157;
    final public static int layout_scrollFlags = 2130772009;
    final public static int layout_scrollInterpolator = 2130772010;
    final public static int listChoiceBackgroundIndicator = 2130772096;
    final public static int listDividerAlertDialog = 2130772059;
    final public static int listItemLayout = 2130772005;
    final public static int listLayout = 2130772002;
    final public static int listMenuViewStyle = 2130772128;
    final public static int listPopupWindowStyle = 2130772090;
    /**
     * listPreferredItemHeight, its Small and Large forms, then the Left and Right padding take
     * 2130772084 to 2130772088 in that order, so Small (2130772085) is below Large (2130772086)
     * though listed after it.
     */
    final public static int listPreferredItemHeight = 2130772084;
    final public static int listPreferredItemHeightLarge = 2130772086;
    final public static int listPreferredItemHeightSmall = 2130772085;
    final public static int listPreferredItemPaddingLeft = 2130772087;
    final public static int listPreferredItemPaddingRight = 2130772088;
    final public static int logo = 2130771978;
    final public static int logoDescription = 2130772272;
    final public static int maxActionInlineWidth = 2130772214;
    final public static int maxButtonHeight = 2130772266;
    final public static int measureWithLargestChild = 2130772178;
    final public static int menu = 2130772187;
    final public static int multiChoiceItemLayout = 2130772003;
    final public static int navigationContentDescription = 2130772271;
    final public static int navigationIcon = 2130772270;
    final public static int navigationMode = 2130771972;
    final public static int overlapAnchor = 2130772193;
    /**
     * paddingEnd (2130772283) is listed before paddingStart (2130772282) although its value is one
     * higher; both sit between the Banner block and theme at 2130772284.
     */
    final public static int paddingEnd = 2130772283;
    final public static int paddingStart = 2130772282;
    final public static int panelBackground = 2130772093;
    final public static int panelMenuListTheme = 2130772095;
    final public static int panelMenuListWidth = 2130772094;
    final public static int popupMenuStyle = 2130772075;
    final public static int popupTheme = 2130771997;
    final public static int popupWindowStyle = 2130772076;
    final public static int preserveIconSpacing = 2130772185;
    final public static int pressedTranslationZ = 2130772172;
    final public static int progressBarPadding = 2130771987;
    final public static int progressBarStyle = 2130771985;
    final public static int queryBackground = 2130772212;
    final public static int queryHint = 2130772203;
    final public static int radioButtonStyle = 2130772121;
    final public static int ratingBarStyle = 2130772122;
    final public static int ratingBarStyleIndicator = 2130772123;
    final public static int ratingBarStyleSmall = 2130772124;
    final public static int reverseLayout = 2130772197;
    final public static int rippleColor = 2130772170;
    final public static int scrimAnimationDuration = 2130772144;
    final public static int scrimVisibleHeightTrigger = 2130772143;
    final public static int searchHintIcon = 2130772208;
    final public static int searchIcon = 2130772207;
    final public static int searchViewStyle = 2130772083;
    final public static int seekBarStyle = 2130772125;
    final public static int selectableItemBackground = 2130772067;
    final public static int selectableItemBackgroundBorderless = 2130772068;
    final public static int showAsAction = 2130772181;
    final public static int showDividers = 2130772179;
    final public static int showText = 2130772225;
    final public static int singleChoiceItemLayout = 2130772004;
    final public static int spanCount = 2130772196;
    final public static int spinBars = 2130772163;
    final public static int spinnerDropDownItemStyle = 2130772062;
    final public static int spinnerStyle = 2130772126;
    final public static int splitTrack = 2130772224;
    final public static int srcCompat = 2130772011;
    final public static int stackFromEnd = 2130772198;
    final public static int state_above_anchor = 2130772194;
    final public static int state_collapsed = 2130772007;
    final public static int state_collapsible = 2130772008;
    final public static int statusBarBackground = 2130772154;
    final public static int statusBarScrim = 2130772141;
    final public static int subMenuArrow = 2130772186;
    final public static int submitBackground = 2130772213;
    final public static int subtitle = 2130771974;
    final public static int subtitleTextAppearance = 2130772259;
    final public static int subtitleTextColor = 2130772274;
    final public static int subtitleTextStyle = 2130771976;
    final public static int suggestionRowLayout = 2130772211;
    final public static int switchMinWidth = 2130772222;
    final public static int switchPadding = 2130772223;
    final public static int switchStyle = 2130772127;
    final public static int switchTextAppearance = 2130772221;
    /**
     * The sixteen tab fields fill 2130772226 to 2130772241 with no gap, starting at
     * tabIndicatorColor and ending at tabPadding.
     */
    final public static int tabBackground = 2130772229;
    final public static int tabContentStart = 2130772228;
    final public static int tabGravity = 2130772231;
    final public static int tabIndicatorColor = 2130772226;
    final public static int tabIndicatorHeight = 2130772227;
    final public static int tabMaxWidth = 2130772233;
    final public static int tabMinWidth = 2130772232;
    final public static int tabMode = 2130772230;
    final public static int tabPadding = 2130772241;
    final public static int tabPaddingBottom = 2130772240;
    final public static int tabPaddingEnd = 2130772239;
    final public static int tabPaddingStart = 2130772237;
    final public static int tabPaddingTop = 2130772238;
    final public static int tabSelectedTextColor = 2130772236;
    final public static int tabTextAppearance = 2130772234;
    final public static int tabTextColor = 2130772235;
    final public static int textAllCaps = 2130772015;
    final public static int textAppearanceLargePopupMenu = 2130772054;
    final public static int textAppearanceListItem = 2130772091;
    final public static int textAppearanceListItemSmall = 2130772092;
    final public static int textAppearancePopupMenuHeader = 2130772056;
    final public static int textAppearanceSearchResultSubtitle = 2130772081;
    final public static int textAppearanceSearchResultTitle = 2130772080;
    final public static int textAppearanceSmallPopupMenu = 2130772055;
    final public static int textColorAlertDialogListItem = 2130772111;
    final public static int textColorError = 2130772161;
    final public static int textColorSearchUrl = 2130772082;
    final public static int theme = 2130772284;
    final public static int thickness = 2130772169;
    final public static int thumbTextPadding = 2130772220;
    final public static int thumbTint = 2130772215;
    final public static int thumbTintMode = 2130772216;
    final public static int tickMark = 2130772012;
    final public static int tickMarkTint = 2130772013;
    final public static int tickMarkTintMode = 2130772014;
    final public static int title = 2130771971;
    final public static int titleEnabled = 2130772147;
    /**
     * titleMargin and its Start, End, Top and Bottom forms take 2130772260 to 2130772264, then
     * titleMargins 2130772265; this side order differs from the expandedTitleMargin fields, which
     * go Start, Top, End, Bottom.
     */
    final public static int titleMargin = 2130772260;
    final public static int titleMarginBottom = 2130772264;
    final public static int titleMarginEnd = 2130772262;
    final public static int titleMarginStart = 2130772261;
    final public static int titleMarginTop = 2130772263;
    final public static int titleMargins = 2130772265;
    final public static int titleTextAppearance = 2130772258;
    final public static int titleTextColor = 2130772273;
    final public static int titleTextStyle = 2130771975;
    final public static int toolbarId = 2130772142;
    final public static int toolbarNavigationButtonStyle = 2130772074;
    final public static int toolbarStyle = 2130772073;
    final public static int track = 2130772217;
    final public static int trackTint = 2130772218;
    final public static int trackTintMode = 2130772219;
    final public static int useCompatPadding = 2130772174;
    final public static int voiceIcon = 2130772209;
    /**
     * The ten window fields fill 2130772016 to 2130772025; windowNoTitle, listed last, holds
     * 2130772017, second in that run.
     */
    final public static int windowActionBar = 2130772016;
    final public static int windowActionBarOverlay = 2130772018;
    final public static int windowActionModeOverlay = 2130772019;
    final public static int windowFixedHeightMajor = 2130772023;
    final public static int windowFixedHeightMinor = 2130772021;
    final public static int windowFixedWidthMajor = 2130772020;
    final public static int windowFixedWidthMinor = 2130772022;
    final public static int windowMinWidthMajor = 2130772024;
    final public static int windowMinWidthMinor = 2130772025;
    final public static int windowNoTitle = 2130772017;
}
