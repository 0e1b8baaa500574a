/*
 * Integer resource ids for colours used by a negative button, the progress HUD, the search bar and
 * an unselected tab.
 */
package app.base;

public final class ColorRes {
    public static int base_bg_btn_negative = 0x7F060023;
    public static int base_progress_hud_bg = 0x7F060024;
    public static int base_search_bar_bg = 0x7F060025;
    public static int base_tab_bg_unselect = 0x7F060026;
}
