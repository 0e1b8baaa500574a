/*
 * Two non-final int constants one apart: 2131623936 and 2131623937.
 */
package app.entityselect;

public final class MenuIds {

    public static int menu_refresh = 2131623936;

    public static int menu_setting = 2131623937;
}
