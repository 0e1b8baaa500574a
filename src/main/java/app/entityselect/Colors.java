/*
 * Holds named int constants as public static fields that are not final, so Java reads them from
 * this class at run time rather than copying them into callers, and any code may reassign them.
 */
package app.entityselect;

public final class Colors {

    public static int app_launcher_background = 2131099677;

    public static int badge_red = 2131099682;

    public static int bg_profile = 2131099687;

    /**
     * The three bottom_tab_ values are consecutive, 2131099689 to 2131099691.
     */
    public static int bottom_tab_bg = 2131099689;

    public static int bottom_tab_text_active = 2131099690;

    public static int bottom_tab_text_normal = 2131099691;

    public static int color_background = 2131099706;

    public static int color_demo_background = 2131099707;

    public static int color_demo_text = 2131099708;

    public static int color_navBar = 2131099709;

    public static int color_navBar_main = 2131099710;

    public static int color_primary = 2131099711;

    public static int color_primary_container = 2131099712;

    public static int color_secondary = 2131099713;

    public static int color_statusBar = 2131099714;

    public static int text_primary = 2131100453;

    public static int text_secondary = 2131100454;

    public static int text_tertiary = 2131100455;
}
