/*
 * Integer resource ids for the base module's drawables: backgrounds for the progress HUD, search
 * bar and tab items, an edit cursor shape, and a set of vector icons.
 */
package app.base;

public final class DrawableRes {
    public static int base_bg_progress_hud = 0x7F08007D;
    public static int base_bg_search_bar = 0x7F08007E;
    public static int base_bg_tab_item = 0x7F08007F;
    /**
     * Tab items have a base background id and separate ids for the selected and unselected states,
     * kept side by side.
     */
    public static int base_bg_tab_item_selected = 0x7F080080;
    public static int base_bg_tab_item_unselected = 0x7F080081;
    public static int base_shape_edit_cursor = 0x7F080082;
    /**
     * The base_vc_ ids are vector icons: arrows in all four directions, backward, close, delete,
     * plus, minus, two "more" icons and a pair of orientation toggles.
     */
    public static int base_vc_arrow_down = 0x7F080083;
    public static int base_vc_arrow_left = 0x7F080084;
    public static int base_vc_arrow_right = 0x7F080085;
    public static int base_vc_arrow_up = 0x7F080086;
    public static int base_vc_attention_line = 0x7F080087;
    public static int base_vc_backward = 0x7F080088;
    public static int base_vc_close_circle_fill = 0x7F080089;
    public static int base_vc_close_line = 0x7F08008A;
    public static int base_vc_delete_line = 0x7F08008B;
    public static int base_vc_minus = 0x7F08008C;
    public static int base_vc_more_dot = 0x7F08008D;
    public static int base_vc_more_line = 0x7F08008E;
    public static int base_vc_plus = 0x7F08008F;
    public static int base_vc_rotate_landscape = 0x7F080090;
    public static int base_vc_rotate_portrait = 0x7F080091;
}
