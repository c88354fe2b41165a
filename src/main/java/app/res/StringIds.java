/*
 * Holds the application's string resource ids as public static final int fields, from 2131689482
 * to 2131689909, rising in the alphabetical order of the names. All but three take a literal and
 * are compile-time constants. The other three are blank finals set by the static block at the end.
 * No value here falls in the 2131230730 to 2131231233 range DrawableIds uses, so a string id here
 * never equals a drawable id there.
 */
package app.res;

/*
 * Resource ids of strings.
 */
public final class StringIds {
    public static final int abc_action_bar_home_description = 2131689482;
    public static final int abc_action_bar_up_description = 2131689483;
    public static final int abc_action_menu_overflow_description = 2131689484;
    public static final int abc_action_mode_done = 2131689485;
    public static final int abc_activity_chooser_view_see_all = 2131689486;
    public static final int abc_activitychooserview_choose_application = 2131689487;
    public static final int abc_capital_off = 2131689488;
    public static final int abc_capital_on = 2131689489;
    public static final int abc_font_family_body_1_material = 2131689490;
    public static final int abc_font_family_body_2_material = 2131689491;
    public static final int abc_font_family_button_material = 2131689492;
    public static final int abc_font_family_caption_material = 2131689493;
    public static final int abc_font_family_display_1_material = 2131689494;
    public static final int abc_font_family_display_2_material = 2131689495;
    public static final int abc_font_family_display_3_material = 2131689496;
    public static final int abc_font_family_display_4_material = 2131689497;
    public static final int abc_font_family_headline_material = 2131689498;
    public static final int abc_font_family_menu_material = 2131689499;
    public static final int abc_font_family_subhead_material = 2131689500;
    public static final int abc_font_family_title_material = 2131689501;
    /**
     * The +1 steps that start at 2131689482 break here, jumping from 2131689501 to 2131689512. An
     * id therefore cannot be found by offset from another field.
     */
    public static final int abc_search_hint = 2131689512;
    public static final int abc_searchview_description_clear = 2131689513;
    public static final int abc_searchview_description_query = 2131689514;
    public static final int abc_searchview_description_search = 2131689515;
    public static final int abc_searchview_description_submit = 2131689516;
    public static final int abc_searchview_description_voice = 2131689517;
    public static final int abc_shareactionprovider_share_with = 2131689518;
    public static final int abc_shareactionprovider_share_with_application = 2131689519;
    public static final int abc_toolbar_collapse_description = 2131689520;
    /**
     * The mr_ ids run without gaps from 2131689799 to 2131689818, including the three values
     * assigned in the static block.
     */
    public static final int mr_button_content_description = 2131689799;
    public static final int mr_cast_button_connected = 2131689800;
    public static final int mr_cast_button_connecting = 2131689801;
    public static final int mr_cast_button_disconnected = 2131689802;
    public static final int mr_chooser_searching = 2131689803;
    public static final int mr_chooser_title = 2131689804;
    public static final int mr_controller_album_art = 2131689805;
    public static final int mr_controller_casting_screen = 2131689806;
    public static final int mr_controller_close_description = 2131689807;
    public static final int mr_controller_collapse_group;
    public static final int mr_controller_disconnect = 2131689809;
    public static final int mr_controller_expand_group;
    public static final int mr_controller_no_info_available = 2131689811;
    public static final int mr_controller_no_media_selected = 2131689812;
    public static final int mr_controller_pause = 2131689813;
    public static final int mr_controller_play = 2131689814;
    public static final int mr_controller_stop = 2131689815;
    public static final int mr_controller_volume_slider = 2131689816;
    public static final int mr_system_route_name = 2131689817;
    public static final int mr_user_route_category_name;
    public static final int search_menu_title = 2131689880;
    public static final int status_bar_notification_info_overflow = 2131689909;

    static {
        // These three fields are set here rather than by a literal initializer, so they are not
        // compile-time constants. They cannot be switch case labels, they are read at run time,
        // and each must be assigned exactly once here or the class fails to compile. 2131689808
        // and 2131689810 fill the slots on either side of mr_controller_disconnect (2131689809).
        mr_controller_collapse_group = 2131689808;
        mr_controller_expand_group = 2131689810;
        // 2131689818 follows mr_system_route_name (2131689817) and comes before the jump to
        // search_menu_title at 2131689880.
        mr_user_route_category_name = 2131689818;
    }
}
