/*
 * Six non-final int constants; the three view_ values are consecutive, 2131492985 to 2131492987,
 * and follow the three activity_ values.
 */
package app.entityselect;

public final class LayoutIds {

    public static int activity_announcement = 2131492892;

    public static int activity_main = 2131492893;

    public static int activity_news = 2131492894;

    public static int view_bottom_bar = 2131492985;

    public static int view_bottom_bar_item = 2131492986;

    public static int view_fragment_container = 2131492987;
}
