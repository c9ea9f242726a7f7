/*
 * Holds compile-time int constants that, per the class comment, are ids of dimension resources
 * rather than sizes themselves. The class has no methods, no state and no required call order:
 * each field is read directly. Values are written partly in hex and partly in decimal, but every
 * one lies between 0x7f0a0000 and 0x7f0a0090, and no two are equal. Each field is a static final
 * primitive set from a literal, so javac inlines its value into any class that reads it. A changed
 * number here therefore reaches those classes only after they are recompiled.
 */
package ir.draneza.rainbowkeyboard;

/**
 * Dimension resource ids.
 */
public final class Dimens {

    /**
     * The hex-written group starts here, and its declaration order is not numeric order. Ids
     * 0x7f0a0071 to 0x7f0a0087 go to the design_ entries, and the lower 0x7f0a000c to 0x7f0a0039
     * range goes to the others. A field's value cannot be inferred from its neighbours.
     */
    public static final int design_appbar_elevation = 0x7f0a0071;
    public static final int design_bottom_sheet_modal_elevation = 0x7f0a0072;
    public static final int design_bottom_sheet_modal_peek_height = 0x7f0a0073;
    public static final int design_fab_border_width = 0x7f0a0074;
    public static final int design_fab_elevation = 0x7f0a0075;
    public static final int design_fab_image_size = 0x7f0a0076;
    public static final int design_fab_size_mini = 0x7f0a0077;
    public static final int design_fab_size_normal = 0x7f0a0078;
    public static final int design_fab_translation_z_pressed = 0x7f0a0079;
    public static final int design_navigation_elevation = 0x7f0a007a;
    public static final int design_navigation_icon_padding = 0x7f0a007b;
    public static final int design_navigation_icon_size = 0x7f0a007c;
    /**
     * This one breaks the run around it: 0x7f0a0032 sits between 0x7f0a007c and 0x7f0a007d. It
     * falls in the low block that the snackbar and tab width entries below continue up to
     * 0x7f0a0039.
     */
    public static final int design_navigation_max_width = 0x7f0a0032;
    public static final int design_navigation_padding_bottom = 0x7f0a007d;
    public static final int design_navigation_separator_vertical_padding = 0x7f0a007e;
    /**
     * The snackbar entries mix both blocks: inline max width, corner radius, extra spacing, max
     * and min width and two-line padding take 0x33 to 0x38. The elevation, padding and text size
     * entries take 0x7f to 0x82.
     */
    public static final int design_snackbar_action_inline_max_width = 0x7f0a0033;
    public static final int design_snackbar_background_corner_radius = 0x7f0a0034;
    public static final int design_snackbar_elevation = 0x7f0a007f;
    public static final int design_snackbar_extra_spacing_horizontal = 0x7f0a0035;
    public static final int design_snackbar_max_width = 0x7f0a0036;
    public static final int design_snackbar_min_width = 0x7f0a0037;
    public static final int design_snackbar_padding_horizontal = 0x7f0a0080;
    public static final int design_snackbar_padding_vertical = 0x7f0a0081;
    public static final int design_snackbar_padding_vertical_2lines = 0x7f0a0038;
    public static final int design_snackbar_text_size = 0x7f0a0082;
    public static final int design_tab_max_width = 0x7f0a0083;
    public static final int design_tab_scrollable_min_width = 0x7f0a0039;
    public static final int design_tab_text_size = 0x7f0a0084;
    public static final int design_tab_text_size_2line = 0x7f0a0085;
    /**
     * The five dialog entries form the contiguous run 0x7f0a000e to 0x7f0a0012.
     */
    public static final int dialog_close_margin = 0x7f0a000e;
    public static final int dialog_close_padding = 0x7f0a000f;
    public static final int dialog_close_size = 0x7f0a0010;
    public static final int dialog_image_height = 0x7f0a0011;
    public static final int dialog_text_padding = 0x7f0a0012;
    /**
     * At 0x7f0a000c and 0x7f0a000d these are the lowest hex-written ids. They directly follow
     * abc_dialog_min_width_minor, which is written in decimal as 2131361803, that is 0x7f0a000b.
     */
    public static final int activity_horizontal_margin = 0x7f0a000c;
    public static final int activity_vertical_margin = 0x7f0a000d;
    /**
     * The setting entries are declared out of numeric order: margin is 0x15, text margin 0x17,
     * section height 0x16, image size 0x14 and divider height 0x13.
     */
    public static final int setting_margin = 0x7f0a0015;
    public static final int setting_text_margin = 0x7f0a0017;
    public static final int setting_section_height = 0x7f0a0016;
    public static final int setting_image_size = 0x7f0a0014;
    public static final int setting_divider_height = 0x7f0a0013;
    /**
     * These are distinct from abc_disabled_alpha_material_dark and _light further down (0x7f0a0050
     * and 0x7f0a0051), despite the shared name ending.
     */
    public static final int disabled_alpha_material_dark = 0x7f0a0086;
    public static final int disabled_alpha_material_light = 0x7f0a0087;
    public static final int splash_height = 0x7f0a0018;
    public static final int statusBarSize = 0x7f0a0019;
    /**
     * The theme_selector entries cover 0x7f0a0022 to 0x7f0a0028. accept_padding, declared last,
     * holds 0x25 in the middle of that run.
     */
    public static final int theme_selector_ArrowHeight = 0x7f0a0022;
    public static final int theme_selector_ArrowWidth = 0x7f0a0023;
    public static final int theme_selector_BorderSize = 0x7f0a0024;
    public static final int theme_selector_padding = 0x7f0a0026;
    public static final int theme_selector_shadow_size = 0x7f0a0027;
    public static final int theme_selector_size = 0x7f0a0028;
    public static final int theme_selector_accept_padding = 0x7f0a0025;
    /**
     * The theme_preview entries take 0x1e to 0x21, just below the theme_selector run that starts
     * at 0x22.
     */
    public static final int theme_preview_gradient_height = 0x7f0a001e;
    public static final int theme_preview_height = 0x7f0a001f;
    public static final int theme_preview_margin_bottom = 0x7f0a0020;
    public static final int theme_preview_name_margin = 0x7f0a0021;
    /**
     * The theme_setting entries take 0x29 to 0x2d. width, declared first, holds the top value
     * 0x2d, and height holds the bottom value 0x29.
     */
    public static final int theme_setting_width = 0x7f0a002d;
    public static final int theme_setting_height = 0x7f0a0029;
    public static final int theme_setting_margin = 0x7f0a002b;
    public static final int theme_setting_padding = 0x7f0a002c;
    public static final int theme_setting_image_size = 0x7f0a002a;
    /**
     * The theme_menu entries take 0x1a to 0x1d, which closes the gap between statusBarSize at 0x19
     * and theme_preview_gradient_height at 0x1e.
     */
    public static final int theme_menu_splite = 0x7f0a001c;
    public static final int theme_menu_text_padding = 0x7f0a001d;
    public static final int theme_menu_image_padding = 0x7f0a001a;
    public static final int theme_menu_image_size = 0x7f0a001b;

    /**
     * Decimal literals start here, in the same block as the hex ones. 2131361838 minus 0x7f0a0000
     * (2131361792) is 46, so this value is 0x7f0a002e. With the next three entries it fills 0x2e
     * to 0x31, between theme_setting_width and design_navigation_max_width.
     */
    public static final int abc_action_bar_content_inset_material = 2131361838;

    public static final int abc_action_bar_content_inset_with_nav = 2131361839;

    /**
     * 2131361793 is 0x7f0a0001.
     */
    public static final int abc_action_bar_default_height_material = 2131361793;

    public static final int abc_action_bar_default_padding_end_material = 2131361840;

    public static final int abc_action_bar_default_padding_start_material = 2131361841;

    public static final int abc_action_bar_icon_vertical_padding_material = 2131361851;

    public static final int abc_action_bar_overflow_padding_end_material = 2131361852;

    public static final int abc_action_bar_overflow_padding_start_material = 2131361853;

    public static final int abc_action_bar_progress_bar_size = 2131361794;

    public static final int abc_action_bar_stacked_max_height = 2131361854;

    public static final int abc_action_bar_stacked_tab_max_width = 2131361855;

    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131361856;

    public static final int abc_action_bar_subtitle_top_margin_material = 2131361857;

    public static final int abc_action_button_min_height_material = 2131361858;

    public static final int abc_action_button_min_width_material = 2131361859;

    public static final int abc_action_button_min_width_overflow_material = 2131361860;

    /**
     * 2131361792 is exactly 0x7f0a0000, the smallest value in the class.
     */
    public static final int abc_alert_dialog_button_bar_height = 2131361792;

    public static final int abc_button_inset_horizontal_material = 2131361861;

    public static final int abc_button_inset_vertical_material = 2131361862;

    public static final int abc_button_padding_horizontal_material = 2131361863;

    public static final int abc_button_padding_vertical_material = 2131361864;

    public static final int abc_cascading_menus_min_smallest_width = 2131361865;

    /**
     * 2131361797 through 2131361803 on this and the following dialog size entries fill 0x05 to
     * 0x0b. That run ends just below activity_horizontal_margin at 0x0c.
     */
    public static final int abc_config_prefDialogWidth = 2131361797;

    public static final int abc_control_corner_material = 2131361866;

    public static final int abc_control_inset_material = 2131361867;

    public static final int abc_control_padding_material = 2131361868;

    public static final int abc_dialog_fixed_height_major = 2131361798;

    public static final int abc_dialog_fixed_height_minor = 2131361799;

    public static final int abc_dialog_fixed_width_major = 2131361800;

    public static final int abc_dialog_fixed_width_minor = 2131361801;

    public static final int abc_dialog_list_padding_vertical_material = 2131361869;

    public static final int abc_dialog_min_width_major = 2131361802;

    public static final int abc_dialog_min_width_minor = 2131361803;

    public static final int abc_dialog_padding_material = 2131361870;

    public static final int abc_dialog_padding_top_material = 2131361871;

    public static final int abc_disabled_alpha_material_dark = 2131361872;

    public static final int abc_disabled_alpha_material_light = 2131361873;

    public static final int abc_dropdownitem_icon_width = 2131361874;

    public static final int abc_dropdownitem_text_padding_left = 2131361875;

    public static final int abc_dropdownitem_text_padding_right = 2131361876;

    public static final int abc_edit_text_inset_bottom_material = 2131361877;

    public static final int abc_edit_text_inset_horizontal_material = 2131361878;

    public static final int abc_edit_text_inset_top_material = 2131361879;

    public static final int abc_floating_window_z = 2131361880;

    public static final int abc_list_item_padding_horizontal_material = 2131361881;

    public static final int abc_panel_menu_list_width = 2131361882;

    public static final int abc_progress_bar_height_material = 2131361883;

    public static final int abc_search_view_preferred_height = 2131361884;

    public static final int abc_search_view_preferred_width = 2131361885;

    public static final int abc_seekbar_track_background_height_material = 2131361886;

    public static final int abc_seekbar_track_progress_height_material = 2131361887;

    public static final int abc_select_dialog_padding_start_material = 2131361888;

    /**
     * 2131361850 is 0x7f0a003a, one above design_tab_scrollable_min_width (0x39). The action bar
     * entries from 2131361851 then run on without a break to 2131361904.
     */
    public static final int abc_switch_padding = 2131361850;

    public static final int abc_text_size_body_1_material = 2131361889;

    public static final int abc_text_size_body_2_material = 2131361890;

    public static final int abc_text_size_button_material = 2131361891;

    public static final int abc_text_size_caption_material = 2131361892;

    public static final int abc_text_size_display_1_material = 2131361893;

    public static final int abc_text_size_display_2_material = 2131361894;

    public static final int abc_text_size_display_3_material = 2131361895;

    public static final int abc_text_size_display_4_material = 2131361896;

    public static final int abc_text_size_headline_material = 2131361897;

    public static final int abc_text_size_large_material = 2131361898;

    public static final int abc_text_size_medium_material = 2131361899;

    public static final int abc_text_size_menu_header_material = 2131361900;

    public static final int abc_text_size_menu_material = 2131361901;

    public static final int abc_text_size_small_material = 2131361902;

    public static final int abc_text_size_subhead_material = 2131361903;

    /**
     * 2131361795 is 0x7f0a0003, and the title toolbar entry below holds 0x04. These sit in the low
     * block, far from the other abc_text_size entries at 0x61 to 0x70.
     */
    public static final int abc_text_size_subtitle_material_toolbar = 2131361795;

    /**
     * 2131361904 is 0x7f0a0070, the last decimal value before design_appbar_elevation at 0x71.
     */
    public static final int abc_text_size_title_material = 2131361904;

    public static final int abc_text_size_title_material_toolbar = 2131361796;

    /**
     * 2131361928 is 0x7f0a0088, one past disabled_alpha_material_light (0x87). The entries from
     * here to the end run through 0x90 without a gap.
     */
    public static final int highlight_alpha_material_colored = 2131361928;

    public static final int highlight_alpha_material_dark = 2131361929;

    public static final int highlight_alpha_material_light = 2131361930;

    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131361931;

    public static final int item_touch_helper_swipe_escape_max_velocity = 2131361932;

    public static final int item_touch_helper_swipe_escape_velocity = 2131361933;

    public static final int notification_large_icon_height = 2131361934;

    public static final int notification_large_icon_width = 2131361935;

    /**
     * 2131361936 is 0x7f0a0090, the largest value here. Reusing any value already in the 0x00 to
     * 0x90 range would make two names equal and indistinguishable to any code that compares them.
     */
    public static final int notification_subtext_size = 2131361936;

}
