/*
 * Holds 391 named int values that form one unbroken run from 2131623936 to 2131624326, with no
 * value used twice. The names cover palette shades, base names paired with a _theme2 twin, and
 * entries that start with abc_. No method here reads or changes them. Because every field is a
 * static final compile-time constant, Java copies each literal into any class that reads it, so an
 * edited value reaches that class only when it is recompiled. Values follow sorted field names in
 * two separate runs: the first 371 fields are declared in value order, and the last 20 are
 * declared out of order but still take the next 20 numbers in name order.
 */
package ir.draneza.rainbowkeyboard;

/**
 * The class is final and has only static members, so there is no per-object state and nothing to
 * set up before the fields are read. Code elsewhere that stores one of these numbers, for example
 * in a switch label or saved data, depends on the exact value. If fields are renumbered, a number
 * stored earlier would match a different name here, or no name at all.
 */
public final class ColorResourceIds {

    /**
     * This is the first value of the first run, which rises by exactly one per field down to
     * yellow_A700. Within that run, a field's value is 2131623936 plus its zero-based position.
     * For example, accent is seventh, at position 6, so it holds 2131623942. TextColor sorts first
     * because the names are ordered by character code, and uppercase 'T' (84) comes before every
     * lowercase letter.
     */
    public static final int TextColor = 2131623936;
    /**
     * Each base name and its _theme2 twin sit exactly one apart, because appending an underscore
     * suffix sorts the twin straight after its base. The pairs are 2131623936/2131623937 here,
     * 2131624006/2131624007 for capsOnColor, 2131624008/2131624009 for color1 and
     * 2131624010/2131624011 for color2. The popup pairs follow the same rule, and so do
     * selectorColor and selector_theme2 at 2131624272/2131624273.
     */
    public static final int TextColor_theme2 = 2131623937;
    /**
     * abc_ names that appear in this first run are numbered by the same single name sort as the
     * palette colors. Other abc_ names take values only from the second run near the end, so a
     * shared prefix does not put two names next to each other in value.
     */
    public static final int abc_input_method_navigation_guard = 2131623938;
    /**
     * The _normal, _pressed and _selected entries hold 2131623939 to 2131623941. The bare
     * abc_search_url_text is declared much further down with 2131624315, so these four names are
     * not one block of numbers.
     */
    public static final int abc_search_url_text_normal = 2131623939;
    public static final int abc_search_url_text_pressed = 2131623940;
    public static final int abc_search_url_text_selected = 2131623941;
    public static final int accent = 2131623942;
    public static final int accent_material_dark = 2131623943;
    public static final int accent_material_light = 2131623944;
    /**
     * Palette suffixes are sorted as text, not as numbers. The order is 100, 200, 300, 400, then
     * 50, then 500 to 900, then A100 to A700, because '5' follows '4', and 'A' (65) follows every
     * digit. As a result, amber_50 is 2131623949, four above amber_100 at 2131623945. A family
     * that has A shades spans 14 consecutive values, here 2131623945 to 2131623958.
     */
    public static final int amber_100 = 2131623945;
    public static final int amber_200 = 2131623946;
    public static final int amber_300 = 2131623947;
    public static final int amber_400 = 2131623948;
    public static final int amber_50 = 2131623949;
    public static final int amber_500 = 2131623950;
    public static final int amber_600 = 2131623951;
    public static final int amber_700 = 2131623952;
    public static final int amber_800 = 2131623953;
    public static final int amber_900 = 2131623954;
    public static final int amber_A100 = 2131623955;
    public static final int amber_A200 = 2131623956;
    public static final int amber_A400 = 2131623957;
    public static final int amber_A700 = 2131623958;
    public static final int background_floating_material_dark = 2131623959;
    public static final int background_floating_material_light = 2131623960;
    public static final int background_material_dark = 2131623961;
    public static final int background_material_light = 2131623962;
    /**
     * black holds 2131623963 and sits between background_material_light and blue_100 only because
     * of name order. A value's position therefore says nothing about which color family it belongs
     * to.
     */
    public static final int black = 2131623963;
    public static final int blue_100 = 2131623964;
    public static final int blue_200 = 2131623965;
    public static final int blue_300 = 2131623966;
    public static final int blue_400 = 2131623967;
    public static final int blue_50 = 2131623968;
    public static final int blue_500 = 2131623969;
    public static final int blue_600 = 2131623970;
    public static final int blue_700 = 2131623971;
    public static final int blue_800 = 2131623972;
    public static final int blue_900 = 2131623973;
    public static final int blue_A100 = 2131623974;
    public static final int blue_A200 = 2131623975;
    public static final int blue_A400 = 2131623976;
    public static final int blue_A700 = 2131623977;
    /**
     * Every blue_grey_ entry comes after every blue_ entry, including blue_A700 at 2131623977.
     * After the shared 'blue_' prefix, lowercase 'g' (103) sorts after both 'A' and the digits.
     * This family, like brown and grey, has ten shades and no A entries, so it spans 2131623978 to
     * 2131623987.
     */
    public static final int blue_grey_100 = 2131623978;
    public static final int blue_grey_200 = 2131623979;
    public static final int blue_grey_300 = 2131623980;
    public static final int blue_grey_400 = 2131623981;
    public static final int blue_grey_50 = 2131623982;
    public static final int blue_grey_500 = 2131623983;
    public static final int blue_grey_600 = 2131623984;
    public static final int blue_grey_700 = 2131623985;
    public static final int blue_grey_800 = 2131623986;
    public static final int blue_grey_900 = 2131623987;
    public static final int bright_foreground_disabled_material_dark = 2131623988;
    public static final int bright_foreground_disabled_material_light = 2131623989;
    public static final int bright_foreground_inverse_material_dark = 2131623990;
    public static final int bright_foreground_inverse_material_light = 2131623991;
    public static final int bright_foreground_material_dark = 2131623992;
    public static final int bright_foreground_material_light = 2131623993;
    public static final int brown_100 = 2131623994;
    public static final int brown_200 = 2131623995;
    public static final int brown_300 = 2131623996;
    public static final int brown_400 = 2131623997;
    public static final int brown_50 = 2131623998;
    public static final int brown_500 = 2131623999;
    public static final int brown_600 = 2131624000;
    public static final int brown_700 = 2131624001;
    public static final int brown_800 = 2131624002;
    public static final int brown_900 = 2131624003;
    public static final int button_material_dark = 2131624004;
    public static final int button_material_light = 2131624005;
    /**
     * capsOnColor and its twin take 2131624006 and 2131624007, right after button_material_light,
     * because 'c' follows 'b'. Adding any name that sorts between two existing names would push
     * every later value up by one.
     */
    public static final int capsOnColor = 2131624006;
    public static final int capsOnColor_theme2 = 2131624007;
    public static final int color1 = 2131624008;
    public static final int color1_theme2 = 2131624009;
    public static final int color2 = 2131624010;
    public static final int color2_theme2 = 2131624011;
    /**
     * After the shared 'color' prefix, uppercase letters sort after the digits of color1 and
     * color2. For that reason colorAbout… starts at 2131624012, just above color2_theme2 at
     * 2131624011.
     */
    public static final int colorAboutGradientCenterColor = 2131624012;
    public static final int colorAboutGradientEndColor = 2131624013;
    public static final int colorAboutGradientStartColor = 2131624014;
    public static final int colorAboutPrimary = 2131624015;
    public static final int colorAboutPrimaryDark = 2131624016;
    public static final int colorAccent = 2131624017;
    public static final int colorBackground = 2131624018;
    public static final int colorContactAccent = 2131624019;
    public static final int colorContactBackground = 2131624020;
    public static final int colorContactPrimary = 2131624021;
    public static final int colorContactPrimaryDark = 2131624022;
    public static final int colorHomeBackground = 2131624023;
    public static final int colorHomeGradientCenterColor = 2131624024;
    public static final int colorHomeGradientCenterColorLite = 2131624025;
    public static final int colorHomeGradientEndColor = 2131624026;
    public static final int colorHomeGradientStartColor = 2131624027;
    public static final int colorPayAccent = 2131624028;
    public static final int colorPayBackground = 2131624029;
    public static final int colorPayPrimary = 2131624030;
    public static final int colorPayPrimaryDark = 2131624031;
    public static final int colorPayText = 2131624032;
    public static final int colorPrimary = 2131624033;
    public static final int colorPrimaryDark = 2131624034;
    public static final int colorSettingDivider = 2131624035;
    public static final int colorSettingHint = 2131624036;
    public static final int colorSettingText = 2131624037;
    public static final int colorSplash = 2131624038;
    public static final int colorText = 2131624039;
    /**
     * colorTrainON (2131624040) comes before colorTrainOff (2131624041) because the sort compares
     * raw character codes, and 'N' (78) is lower than 'f' (102). A sort that ignored case would
     * swap these two values.
     */
    public static final int colorTrainON = 2131624040;
    public static final int colorTrainOff = 2131624041;
    public static final int cyan_100 = 2131624042;
    public static final int cyan_200 = 2131624043;
    public static final int cyan_300 = 2131624044;
    public static final int cyan_400 = 2131624045;
    public static final int cyan_50 = 2131624046;
    public static final int cyan_500 = 2131624047;
    public static final int cyan_600 = 2131624048;
    public static final int cyan_700 = 2131624049;
    public static final int cyan_800 = 2131624050;
    public static final int cyan_900 = 2131624051;
    public static final int cyan_A100 = 2131624052;
    public static final int cyan_A200 = 2131624053;
    public static final int cyan_A400 = 2131624054;
    public static final int cyan_A700 = 2131624055;
    public static final int deep_orange_100 = 2131624056;
    public static final int deep_orange_200 = 2131624057;
    public static final int deep_orange_300 = 2131624058;
    public static final int deep_orange_400 = 2131624059;
    public static final int deep_orange_50 = 2131624060;
    public static final int deep_orange_500 = 2131624061;
    public static final int deep_orange_600 = 2131624062;
    public static final int deep_orange_700 = 2131624063;
    public static final int deep_orange_800 = 2131624064;
    public static final int deep_orange_900 = 2131624065;
    public static final int deep_orange_A100 = 2131624066;
    public static final int deep_orange_A200 = 2131624067;
    public static final int deep_orange_A400 = 2131624068;
    public static final int deep_orange_A700 = 2131624069;
    public static final int deep_purple_100 = 2131624070;
    public static final int deep_purple_200 = 2131624071;
    public static final int deep_purple_300 = 2131624072;
    public static final int deep_purple_400 = 2131624073;
    public static final int deep_purple_50 = 2131624074;
    public static final int deep_purple_500 = 2131624075;
    public static final int deep_purple_600 = 2131624076;
    public static final int deep_purple_700 = 2131624077;
    public static final int deep_purple_800 = 2131624078;
    public static final int deep_purple_900 = 2131624079;
    public static final int deep_purple_A100 = 2131624080;
    public static final int deep_purple_A200 = 2131624081;
    public static final int deep_purple_A400 = 2131624082;
    public static final int deep_purple_A700 = 2131624083;
    /**
     * The design_ entries take 2131624084 to 2131624093, between deep_purple_A700 and dim_. 'deep'
     * sorts before 'desi' because 'e' is lower than 's', and 'design' sorts before 'dim' because
     * 'e' is lower than 'i'.
     */
    public static final int design_fab_shadow_end_color = 2131624084;
    public static final int design_fab_shadow_mid_color = 2131624085;
    public static final int design_fab_shadow_start_color = 2131624086;
    public static final int design_fab_stroke_end_inner_color = 2131624087;
    public static final int design_fab_stroke_end_outer_color = 2131624088;
    public static final int design_fab_stroke_top_inner_color = 2131624089;
    public static final int design_fab_stroke_top_outer_color = 2131624090;
    public static final int design_snackbar_background_color = 2131624091;
    public static final int design_textinput_error_color_dark = 2131624092;
    public static final int design_textinput_error_color_light = 2131624093;
    public static final int dim_foreground_disabled_material_dark = 2131624094;
    public static final int dim_foreground_disabled_material_light = 2131624095;
    public static final int dim_foreground_material_dark = 2131624096;
    public static final int dim_foreground_material_light = 2131624097;
    public static final int foreground_material_dark = 2131624098;
    public static final int foreground_material_light = 2131624099;
    public static final int green_100 = 2131624100;
    public static final int green_200 = 2131624101;
    public static final int green_300 = 2131624102;
    public static final int green_400 = 2131624103;
    public static final int green_50 = 2131624104;
    public static final int green_500 = 2131624105;
    public static final int green_600 = 2131624106;
    public static final int green_700 = 2131624107;
    public static final int green_800 = 2131624108;
    public static final int green_900 = 2131624109;
    public static final int green_A100 = 2131624110;
    public static final int green_A200 = 2131624111;
    public static final int green_A400 = 2131624112;
    public static final int green_A700 = 2131624113;
    /**
     * grey_ has ten shades, from 2131624114 to 2131624123, so the next name starts at 2131624124.
     * In this first run, a family's size equals the gap between its first value and the first
     * value of the following name.
     */
    public static final int grey_100 = 2131624114;
    public static final int grey_200 = 2131624115;
    public static final int grey_300 = 2131624116;
    public static final int grey_400 = 2131624117;
    public static final int grey_50 = 2131624118;
    public static final int grey_500 = 2131624119;
    public static final int grey_600 = 2131624120;
    public static final int grey_700 = 2131624121;
    public static final int grey_800 = 2131624122;
    public static final int grey_900 = 2131624123;
    public static final int highlighted_text_material_dark = 2131624124;
    public static final int highlighted_text_material_light = 2131624125;
    public static final int hint_foreground_material_dark = 2131624126;
    public static final int hint_foreground_material_light = 2131624127;
    public static final int indigo_100 = 2131624128;
    public static final int indigo_200 = 2131624129;
    public static final int indigo_300 = 2131624130;
    public static final int indigo_400 = 2131624131;
    public static final int indigo_50 = 2131624132;
    public static final int indigo_500 = 2131624133;
    public static final int indigo_600 = 2131624134;
    public static final int indigo_700 = 2131624135;
    public static final int indigo_800 = 2131624136;
    public static final int indigo_900 = 2131624137;
    public static final int indigo_A100 = 2131624138;
    public static final int indigo_A200 = 2131624139;
    public static final int indigo_A400 = 2131624140;
    public static final int indigo_A700 = 2131624141;
    public static final int light_blue_100 = 2131624142;
    public static final int light_blue_200 = 2131624143;
    public static final int light_blue_300 = 2131624144;
    public static final int light_blue_400 = 2131624145;
    public static final int light_blue_50 = 2131624146;
    public static final int light_blue_500 = 2131624147;
    public static final int light_blue_600 = 2131624148;
    public static final int light_blue_700 = 2131624149;
    public static final int light_blue_800 = 2131624150;
    public static final int light_blue_900 = 2131624151;
    public static final int light_blue_A100 = 2131624152;
    public static final int light_blue_A200 = 2131624153;
    public static final int light_blue_A400 = 2131624154;
    public static final int light_blue_A700 = 2131624155;
    public static final int light_green_100 = 2131624156;
    public static final int light_green_200 = 2131624157;
    public static final int light_green_300 = 2131624158;
    public static final int light_green_400 = 2131624159;
    public static final int light_green_50 = 2131624160;
    public static final int light_green_500 = 2131624161;
    public static final int light_green_600 = 2131624162;
    public static final int light_green_700 = 2131624163;
    public static final int light_green_800 = 2131624164;
    public static final int light_green_900 = 2131624165;
    public static final int light_green_A100 = 2131624166;
    public static final int light_green_A200 = 2131624167;
    public static final int light_green_A400 = 2131624168;
    public static final int light_green_A700 = 2131624169;
    public static final int lime_100 = 2131624170;
    public static final int lime_200 = 2131624171;
    public static final int lime_300 = 2131624172;
    public static final int lime_400 = 2131624173;
    public static final int lime_50 = 2131624174;
    public static final int lime_500 = 2131624175;
    public static final int lime_600 = 2131624176;
    public static final int lime_700 = 2131624177;
    public static final int lime_800 = 2131624178;
    public static final int lime_900 = 2131624179;
    public static final int lime_A100 = 2131624180;
    public static final int lime_A200 = 2131624181;
    public static final int lime_A400 = 2131624182;
    public static final int lime_A700 = 2131624183;
    /**
     * The material_ entries keep the same text order as the palette blocks. material_grey_50
     * (2131624191) comes after material_grey_300 (2131624190), and material_grey_850 comes after
     * material_grey_800.
     */
    public static final int material_blue_grey_800 = 2131624184;
    public static final int material_blue_grey_900 = 2131624185;
    public static final int material_blue_grey_950 = 2131624186;
    public static final int material_deep_teal_200 = 2131624187;
    public static final int material_deep_teal_500 = 2131624188;
    public static final int material_grey_100 = 2131624189;
    public static final int material_grey_300 = 2131624190;
    public static final int material_grey_50 = 2131624191;
    public static final int material_grey_600 = 2131624192;
    public static final int material_grey_800 = 2131624193;
    public static final int material_grey_850 = 2131624194;
    public static final int material_grey_900 = 2131624195;
    public static final int orange_100 = 2131624196;
    public static final int orange_200 = 2131624197;
    public static final int orange_300 = 2131624198;
    public static final int orange_400 = 2131624199;
    public static final int orange_50 = 2131624200;
    public static final int orange_500 = 2131624201;
    public static final int orange_600 = 2131624202;
    public static final int orange_700 = 2131624203;
    public static final int orange_800 = 2131624204;
    public static final int orange_900 = 2131624205;
    public static final int orange_A100 = 2131624206;
    public static final int orange_A200 = 2131624207;
    public static final int orange_A400 = 2131624208;
    public static final int orange_A700 = 2131624209;
    public static final int pink_100 = 2131624210;
    public static final int pink_200 = 2131624211;
    public static final int pink_300 = 2131624212;
    public static final int pink_400 = 2131624213;
    public static final int pink_50 = 2131624214;
    public static final int pink_500 = 2131624215;
    public static final int pink_600 = 2131624216;
    public static final int pink_700 = 2131624217;
    public static final int pink_800 = 2131624218;
    public static final int pink_900 = 2131624219;
    public static final int pink_A100 = 2131624220;
    public static final int pink_A200 = 2131624221;
    public static final int pink_A400 = 2131624222;
    public static final int pink_A700 = 2131624223;
    /**
     * popupColor, popupColor_theme2, popupSelectedColor and popupSelectedColor_theme2 take four
     * consecutive values, 2131624224 to 2131624227. Each twin stays directly after its base,
     * because 'popupColor_' sorts before 'popupS'.
     */
    public static final int popupColor = 2131624224;
    public static final int popupColor_theme2 = 2131624225;
    public static final int popupSelectedColor = 2131624226;
    public static final int popupSelectedColor_theme2 = 2131624227;
    public static final int primary = 2131624228;
    public static final int primary_dark = 2131624229;
    public static final int primary_dark_material_dark = 2131624230;
    public static final int primary_dark_material_light = 2131624231;
    public static final int primary_material_dark = 2131624232;
    public static final int primary_material_light = 2131624233;
    public static final int primary_text_default_material_dark = 2131624234;
    public static final int primary_text_default_material_light = 2131624235;
    public static final int primary_text_disabled_material_dark = 2131624236;
    public static final int primary_text_disabled_material_light = 2131624237;
    public static final int purple_100 = 2131624238;
    public static final int purple_200 = 2131624239;
    public static final int purple_300 = 2131624240;
    public static final int purple_400 = 2131624241;
    public static final int purple_50 = 2131624242;
    public static final int purple_500 = 2131624243;
    public static final int purple_600 = 2131624244;
    public static final int purple_700 = 2131624245;
    public static final int purple_800 = 2131624246;
    public static final int purple_900 = 2131624247;
    public static final int purple_A100 = 2131624248;
    public static final int purple_A200 = 2131624249;
    public static final int purple_A400 = 2131624250;
    public static final int purple_A700 = 2131624251;
    public static final int red_100 = 2131624252;
    public static final int red_200 = 2131624253;
    public static final int red_300 = 2131624254;
    public static final int red_400 = 2131624255;
    public static final int red_50 = 2131624256;
    public static final int red_500 = 2131624257;
    public static final int red_600 = 2131624258;
    public static final int red_700 = 2131624259;
    public static final int red_800 = 2131624260;
    public static final int red_900 = 2131624261;
    public static final int red_A100 = 2131624262;
    public static final int red_A200 = 2131624263;
    public static final int red_A400 = 2131624264;
    public static final int red_A700 = 2131624265;
    public static final int ripple_material_dark = 2131624266;
    public static final int ripple_material_light = 2131624267;
    public static final int secondary_text_default_material_dark = 2131624268;
    public static final int secondary_text_default_material_light = 2131624269;
    public static final int secondary_text_disabled_material_dark = 2131624270;
    public static final int secondary_text_disabled_material_light = 2131624271;
    /**
     * selectorColor comes before selector_theme2 because 'C' (67) is lower than '_' (95). These
     * two stay adjacent even though their names differ before the suffix.
     */
    public static final int selectorColor = 2131624272;
    public static final int selector_theme2 = 2131624273;
    /**
     * The two switch_thumb_disabled and two switch_thumb_normal entries are in the first run at
     * 2131624274 to 2131624277. The switch_thumb_material pair is in the second run at 2131624325
     * and 2131624326.
     */
    public static final int switch_thumb_disabled_material_dark = 2131624274;
    public static final int switch_thumb_disabled_material_light = 2131624275;
    public static final int switch_thumb_normal_material_dark = 2131624276;
    public static final int switch_thumb_normal_material_light = 2131624277;
    public static final int teal_100 = 2131624278;
    public static final int teal_200 = 2131624279;
    public static final int teal_300 = 2131624280;
    public static final int teal_400 = 2131624281;
    public static final int teal_50 = 2131624282;
    public static final int teal_500 = 2131624283;
    public static final int teal_600 = 2131624284;
    public static final int teal_700 = 2131624285;
    public static final int teal_800 = 2131624286;
    public static final int teal_900 = 2131624287;
    public static final int teal_A100 = 2131624288;
    public static final int teal_A200 = 2131624289;
    public static final int teal_A400 = 2131624290;
    public static final int teal_A700 = 2131624291;
    /**
     * white holds 2131624292, between teal_A700 and yellow_100, placed there by name order alone.
     */
    public static final int white = 2131624292;
    public static final int yellow_100 = 2131624293;
    public static final int yellow_200 = 2131624294;
    public static final int yellow_300 = 2131624295;
    public static final int yellow_400 = 2131624296;
    public static final int yellow_50 = 2131624297;
    public static final int yellow_500 = 2131624298;
    public static final int yellow_600 = 2131624299;
    public static final int yellow_700 = 2131624300;
    public static final int yellow_800 = 2131624301;
    public static final int yellow_900 = 2131624302;
    public static final int yellow_A100 = 2131624303;
    public static final int yellow_A200 = 2131624304;
    public static final int yellow_A400 = 2131624305;
    /**
     * This is the last field of the first run. The check 2131624306 − 2131623936 + 1 = 371 matches
     * the 371 fields declared from TextColor down to here, so this run skips no value and repeats
     * none.
     */
    public static final int yellow_A700 = 2131624306;
    /**
     * The second run starts here. These 20 fields use each value from 2131624307 to 2131624326
     * exactly once, but they are not declared in value order. Their values follow name order
     * within this run only, so the two switch_thumb_material entries get the top values even
     * though they are declared first. Any new field must be checked against the whole run, because
     * fields declared next to each other are not next to each other in value.
     */
    public static final int switch_thumb_material_dark = 2131624325;
    public static final int switch_thumb_material_light = 2131624326;
    public static final int abc_btn_colored_borderless_text_material = 2131624309;
    /**
     * This field holds the lowest value of the second run, 2131624307, directly after
     * yellow_A700's 2131624306, so the two runs join with no gap. Its _light twin is declared two
     * fields later but holds the next value, 2131624308.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131624307;
    public static final int abc_color_highlight_material = 2131624310;
    public static final int abc_background_cache_hint_selector_material_light = 2131624308;
    public static final int abc_tint_default = 2131624319;
    public static final int abc_primary_text_material_dark = 2131624313;
    /**
     * The disable_only pair, 2131624311 and 2131624312, comes before
     * abc_primary_text_material_dark at 2131624313. After the shared abc_primary_text_ prefix, 'd'
     * sorts before 'm'.
     */
    public static final int abc_primary_text_disable_only_material_dark = 2131624311;
    public static final int abc_primary_text_disable_only_material_light = 2131624312;
    public static final int abc_secondary_text_material_light = 2131624317;
    public static final int abc_primary_text_material_light = 2131624314;
    public static final int abc_secondary_text_material_dark = 2131624316;
    public static final int abc_tint_spinner = 2131624322;
    public static final int abc_tint_switch_track = 2131624324;
    public static final int abc_tint_edittext = 2131624320;
    public static final int abc_tint_switch_thumb = 2131624323;
    /**
     * This is the lowest of seven abc_tint_ values, which run from 2131624318 to 2131624324 in
     * name order: btn, default, edittext, seek_thumb, spinner, switch_thumb, switch_track.
     * seek_thumb comes before spinner because 'e' is lower than 'p'.
     */
    public static final int abc_tint_btn_checkable = 2131624318;
    /**
     * abc_search_url_text holds 2131624315, between abc_primary_text_material_light at 2131624314
     * and abc_secondary_text_material_dark at 2131624316, because 'se' sorts after 'pr' and 'sea'
     * before 'sec'.
     */
    public static final int abc_search_url_text = 2131624315;
    /**
     * This field is declared last but holds 2131624321, which is neither the highest nor the
     * lowest value. The class's highest value, 2131624326, belongs to switch_thumb_material_light.
     */
    public static final int abc_tint_seek_thumb = 2131624321;
}
