/*
 * Holds int constants as public static non-final fields, so readers fetch them from this class at
 * run time and any reassignment is seen everywhere.
 */
package app.entityselect;

public final class Ids {

    public static int action_close = 2131296315;

    public static int action_setting = 2131296336;

    public static int bottom_bar = 2131296378;

    public static int compose_content = 2131296414;

    public static int container = 2131296420;

    public static int demo = 2131296444;

    public static int guideline = 2131296517;

    /**
     * The tab_ entries are consecutive from 2131296772 to 2131296780, with tab_item_dot,
     * tab_item_icon, tab_item_title and tab_layout between tab_home and tab_orders.
     */
    public static int tab_home = 2131296772;

    public static int tab_item_dot = 2131296773;

    public static int tab_item_icon = 2131296774;

    public static int tab_item_title = 2131296775;

    public static int tab_layout = 2131296776;

    public static int tab_orders = 2131296777;

    public static int tab_profile = 2131296778;

    public static int tab_summary = 2131296779;

    public static int tab_watchlist = 2131296780;

    public static int toolbar = 2131296818;

    public static int view_pager = 2131296844;
}
