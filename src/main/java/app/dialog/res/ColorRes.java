/*
 * Collects int identifiers for color resources as static constants. Code such as ProgressState
 * passes them to Resources.getColor, which resolves the identifier against the app's packaged
 * resource table at runtime. Because they are compile-time constants, javac copies each value into
 * every class that reads it, so a renumbering needs those classes rebuilt. A value that no longer
 * matches the packaged resources makes the lookup return a different color or throw
 * Resources.NotFoundException.
 */
package app.dialog.res;

/**
 * Only static constants live here, so nothing depends on an instance; the final modifier only
 * stops subclassing.
 */
final public class ColorRes {
    /**
     * Each pair with both a _dark and a _light name takes consecutive values, dark first, as with
     * 2131099648 and 2131099649 here. Code that picks a variant should still name the constant
     * rather than add one to the other.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099648;
    public static final int abc_background_cache_hint_selector_material_light = 2131099649;
    public static final int abc_input_method_navigation_guard = 2131099655;
    public static final int abc_primary_text_disable_only_material_dark = 2131099656;
    public static final int abc_primary_text_disable_only_material_light = 2131099657;
    public static final int abc_primary_text_material_dark = 2131099658;
    public static final int abc_primary_text_material_light = 2131099659;
    public static final int abc_search_url_text = 2131099660;
    public static final int abc_search_url_text_normal = 2131099661;
    public static final int abc_search_url_text_pressed = 2131099662;
    public static final int abc_search_url_text_selected = 2131099663;
    public static final int abc_secondary_text_material_dark = 2131099664;
    public static final int abc_secondary_text_material_light = 2131099665;
    public static final int accent_material_dark = 2131099674;
    public static final int accent_material_light = 2131099675;
    public static final int background_floating_material_dark = 2131099683;
    public static final int background_floating_material_light = 2131099684;
    public static final int background_material_dark = 2131099685;
    public static final int background_material_light = 2131099686;

    /**
     * The button colors come in plain and _pressed_color pairs whose values sit one apart, as with
     * 2131099698 and 2131099699, and likewise for gray and red.
     */
    public static final int blue_btn_bg_color = 2131099698;
    public static final int blue_btn_bg_pressed_color = 2131099699;
    public static final int bright_foreground_disabled_material_dark = 2131099700;
    public static final int bright_foreground_disabled_material_light = 2131099701;
    public static final int bright_foreground_inverse_material_dark = 2131099702;
    public static final int bright_foreground_inverse_material_light = 2131099703;
    public static final int bright_foreground_material_dark = 2131099704;
    public static final int bright_foreground_material_light = 2131099705;
    public static final int button_material_dark = 2131099706;
    public static final int button_material_light = 2131099707;
    public static final int button_text_color = 2131099708;
    public static final int custom_float_bg = 2131099739;

    public static final int dim_foreground_disabled_material_dark = 2131099762;
    public static final int dim_foreground_disabled_material_light = 2131099763;
    public static final int dim_foreground_material_dark = 2131099764;
    public static final int dim_foreground_material_light = 2131099765;
    /**
     * The stroke colors for error, success, trans_success and warning are spread through the list
     * by name rather than grouped, so search by suffix when changing them together.
     */
    public static final int error_stroke_color = 2131099770;
    public static final int float_transparent = 2131099772;
    public static final int gray_btn_bg_color = 2131099783;
    public static final int gray_btn_bg_pressed_color = 2131099784;
    public static final int highlighted_text_material_dark = 2131099789;
    public static final int highlighted_text_material_light = 2131099790;
    /**
     * Each main_ hue is followed by its _stroke_color variant one value higher, except that
     * main_orange_light_color and its stroke sit between main_orange_color and
     * main_orange_stroke_color.
     */
    public static final int main_blue_color = 2131099795;
    public static final int main_blue_stroke_color = 2131099796;
    public static final int main_cyan_color = 2131099797;
    public static final int main_cyan_stroke_color = 2131099798;
    public static final int main_disabled_color = 2131099799;
    public static final int main_disabled_stroke_color = 2131099800;
    public static final int main_green_color = 2131099801;
    public static final int main_green_stroke_color = 2131099802;
    public static final int main_orange_color = 2131099803;
    public static final int main_orange_light_color = 2131099804;
    public static final int main_orange_light_stroke_color = 2131099805;
    public static final int main_orange_stroke_color = 2131099806;
    /**
     * In the material_ groups the two- and three-digit suffixes alternate, 80 then 800, 90 then
     * 900, so declaration order follows the names as strings, not the numeric shades.
     */
    public static final int material_blue_grey_80 = 2131099807;
    public static final int material_blue_grey_800 = 2131099808;
    public static final int material_blue_grey_90 = 2131099809;
    public static final int material_blue_grey_900 = 2131099810;
    public static final int material_blue_grey_95 = 2131099811;
    public static final int material_blue_grey_950 = 2131099812;
    public static final int material_deep_teal_20 = 2131099813;

    public static final int material_deep_teal_200 = 2131099814;
    public static final int material_deep_teal_50 = 2131099815;
    public static final int material_deep_teal_500 = 2131099816;
    /**
     * message_color and message_color_dark, like title_color and sweet_dialog_bg_color, pair a
     * base name with a _dark variant one value higher and have no _light counterpart.
     */
    public static final int message_color = 2131100136;
    public static final int message_color_dark = 2131100137;
    public static final int primary_dark_material_dark = 2131100179;
    public static final int primary_dark_material_light = 2131100180;
    public static final int primary_material_dark = 2131100182;
    public static final int primary_material_light = 2131100183;
    public static final int primary_text_default_material_dark = 2131100184;
    public static final int primary_text_default_material_light = 2131100185;

    public static final int primary_text_disabled_material_dark = 2131100186;
    public static final int primary_text_disabled_material_light = 2131100187;
    public static final int red_btn_bg_color = 2131100193;
    public static final int red_btn_bg_pressed_color = 2131100194;
    public static final int ripple_material_dark = 2131100196;
    public static final int ripple_material_light = 2131100197;

    public static final int secondary_text_default_material_dark = 2131100199;
    public static final int secondary_text_default_material_light = 2131100200;
    public static final int secondary_text_disabled_material_dark = 2131100201;
    public static final int secondary_text_disabled_material_light = 2131100202;
    /**
     * Declaration order is not numeric order here: success_stroke_color, 2131100217, is smaller
     * than the two sweet_dialog constants declared above it, so no code should assume the fields
     * ascend.
     */
    public static final int sweet_dialog_bg_color = 2131100219;
    public static final int sweet_dialog_bg_color_dark = 2131100220;
    /**
     * ProgressState reads this color in its constructor to set strokeColor.
     */
    public static final int success_stroke_color = 2131100217;
    public static final int switch_thumb_normal_material_dark = 2131100225;
    public static final int switch_thumb_normal_material_light = 2131100226;
    public static final int text_color = 2131100229;

    public static final int title_color = 2131100231;
    public static final int title_color_dark = 2131100232;
    public static final int trans_success_stroke_color = 2131100236;
    public static final int warning_stroke_color = 2131100255;
}
