/*
 * Holds int identifiers for dimension resources as compile-time constants. ProgressState passes
 * two of them to the Resources dimension getters, which convert the stored dimension into pixels
 * for the current display. As with the other constant classes here, the values are copied into
 * callers at compile time.
 */
package app.dialog.res;

final public class DimenRes {
    /**
     * The values are not contiguous; gaps such as 2131165190 to 2131165194 mean new entries cannot
     * be numbered by counting declarations.
     */
    public static final int abc_action_bar_default_height_material = 2131165190;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165194;
    public static final int abc_action_bar_stacked_max_height = 2131165197;
    public static final int abc_action_bar_stacked_tab_max_width = 2131165198;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165199;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165200;
    public static final int abc_action_button_min_height_material = 2131165201;
    public static final int abc_action_button_min_width_material = 2131165202;
    public static final int abc_action_button_min_width_overflow_material = 2131165203;
    public static final int abc_config_prefDialogWidth = 2131165211;

    public static final int abc_control_inset_material = 2131165213;
    public static final int abc_control_padding_material = 2131165214;
    public static final int abc_dropdownitem_icon_width = 2131165229;
    public static final int abc_dropdownitem_text_padding_left = 2131165230;
    public static final int abc_dropdownitem_text_padding_right = 2131165231;
    public static final int abc_panel_menu_list_width = 2131165237;
    public static final int abc_search_view_preferred_width = 2131165240;
    /**
     * The abc_text_size_ block runs from body_1 to title_material_toolbar with one gap, between
     * medium and menu at 2131165256.
     */
    public static final int abc_text_size_body_1_material = 2131165245;

    public static final int abc_text_size_body_2_material = 2131165246;
    public static final int abc_text_size_button_material = 2131165247;
    public static final int abc_text_size_caption_material = 2131165248;
    public static final int abc_text_size_display_1_material = 2131165249;
    public static final int abc_text_size_display_2_material = 2131165250;
    public static final int abc_text_size_display_3_material = 2131165251;
    public static final int abc_text_size_display_4_material = 2131165252;
    public static final int abc_text_size_headline_material = 2131165253;
    public static final int abc_text_size_large_material = 2131165254;
    public static final int abc_text_size_medium_material = 2131165255;

    public static final int abc_text_size_menu_material = 2131165257;
    public static final int abc_text_size_small_material = 2131165258;
    public static final int abc_text_size_subhead_material = 2131165259;
    public static final int abc_text_size_subtitle_material_toolbar = 2131165260;
    public static final int abc_text_size_title_material = 2131165261;
    public static final int abc_text_size_title_material_toolbar = 2131165262;
    public static final int alert_width = 2131165266;

    public static final int buttons_stroke_width = 2131165293;
    /**
     * ProgressState reads this with getDimensionPixelSize, which rounds and keeps any non-zero
     * size at least one pixel, then adds 1, so a value resolving to 3 px yields a circleWidth of
     * 4.
     */
    public static final int common_circle_width = 2131165341;
    public static final int custom_image_size = 2131165350;
    public static final int disabled_alpha_material_dark = 2131165435;
    public static final int disabled_alpha_material_light = 2131165436;
    /**
     * ProgressState reads this with getDimensionPixelOffset, which truncates instead of rounding,
     * so 20.7 px becomes a circleRadius of 20.
     */
    public static final int progress_circle_radius = 2131165669;
}
