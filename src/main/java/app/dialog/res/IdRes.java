/*
 * Lists int identifiers as static final constants, each copied at compile time into any class that
 * reads it. A constant carries no link to a view by itself. That link exists only where other code
 * passes the number to a lookup such as View.findViewById, which returns null when no view in the
 * tree has that id.
 */
package app.dialog.res;

final public class IdRes {
    /**
     * The action_bar_ group takes consecutive values from 2131296270 to 2131296276, then skips
     * 2131296277 before action_context_bar.
     */
    public static final int action_bar = 2131296270;
    public static final int action_bar_activity_content = 2131296271;
    public static final int action_bar_container = 2131296272;
    public static final int action_bar_root = 2131296273;
    public static final int action_bar_spinner = 2131296274;
    public static final int action_bar_subtitle = 2131296275;
    public static final int action_bar_title = 2131296276;

    public static final int action_context_bar = 2131296278;

    public static final int action_menu_divider = 2131296282;
    public static final int action_menu_presenter = 2131296283;
    public static final int action_mode_bar = 2131296284;
    public static final int action_mode_bar_stub = 2131296285;
    public static final int action_mode_close_button = 2131296286;
    public static final int activity_chooser_view_content = 2131296291;
    /**
     * Values rise strictly with declaration order across the whole class, and that order follows
     * the names by character code. A new constant belongs at its sorted place to keep the two in
     * step.
     */
    public static final int always = 2131296305;
    public static final int beginning = 2131296322;
    public static final int bottom = 2131296340;
    /**
     * cancel_button, confirm_button and neutral_button share only a suffix. Their values,
     * 2131296432, 2131296466 and 2131296796, follow the sorted order and are not adjacent.
     */
    public static final int cancel_button = 2131296432;
    public static final int checkbox = 2131296454;
    public static final int collapseActionView = 2131296463;
    public static final int confirm_button = 2131296466;
    public static final int content_text = 2131296475;
    public static final int custom_image = 2131296485;
    public static final int custom_view_container = 2131296486;
    public static final int decor_content_parent = 2131296490;
    public static final int default_activity_button = 2131296491;
    public static final int disableHome = 2131296506;
    public static final int edit_query = 2131296515;
    public static final int end = 2131296518;
    /**
     * error_frame and error_x are distinct ints from AnimRes.error_frame_in and
     * AnimRes.error_x_in, so similar names across the two classes do not make them
     * interchangeable.
     */
    public static final int error_frame = 2131296522;
    public static final int error_x = 2131296523;
    public static final int expand_activities_button = 2131296529;
    public static final int expanded_menu = 2131296531;
    public static final int home = 2131296569;
    public static final int homeAsUp = 2131296570;
    public static final int icon = 2131296575;
    public static final int ifRoom = 2131296582;
    public static final int image = 2131296583;
    /**
     * listMode sorts before list_item because uppercase M precedes underscore in character order,
     * and progressWheel before progress_circular below holds for the same reason.
     */
    public static final int listMode = 2131296656;
    public static final int list_item = 2131296660;
    public static final int loading = 2131296663;
    /**
     * mask_left and mask_right are adjacent values, 2131296673 and 2131296674, as are
     * success_frame and success_tick further down.
     */
    public static final int mask_left = 2131296673;
    public static final int mask_right = 2131296674;
    public static final int middle = 2131296759;
    public static final int neutral_button = 2131296796;
    public static final int never = 2131296797;
    public static final int none = 2131296800;
    public static final int normal = 2131296801;
    public static final int progressWheel = 2131296895;
    public static final int progress_circular = 2131296896;
    public static final int progress_dialog = 2131296897;
    public static final int progress_horizontal = 2131296898;
    public static final int radio = 2131296902;
    public static final int search_badge = 2131296930;
    public static final int search_bar = 2131296931;
    public static final int search_button = 2131296932;
    public static final int search_close_btn = 2131296933;
    public static final int search_edit_frame = 2131296934;
    public static final int search_go_btn = 2131296935;
    public static final int search_mag_icon = 2131296936;
    public static final int search_plate = 2131296937;
    public static final int search_src_text = 2131296938;
    public static final int search_voice_btn = 2131296939;
    public static final int shortcut = 2131296959;
    public static final int showCustom = 2131296960;
    public static final int showHome = 2131296961;
    public static final int showTitle = 2131296962;
    public static final int split_action_bar = 2131296975;
    public static final int submit_area = 2131296989;
    public static final int success_frame = 2131296991;
    public static final int success_tick = 2131296992;
    public static final int tabMode = 2131296998;
    public static final int title = 2131297028;
    public static final int title_text = 2131297031;
    public static final int top = 2131297038;
    public static final int up = 2131297061;
    public static final int useLogo = 2131297063;
    public static final int warning_frame = 2131297074;
    public static final int withText = 2131297078;
    public static final int wrap_content = 2131297080;
    public static final int x = 2131297090;
    public static final int y = 2131297091;
    public static final int z = 2131297095;
}
