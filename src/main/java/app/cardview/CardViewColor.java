/*
 * Holds static int identifiers for the dark and light card backgrounds and the shadow start and
 * end colors.
 */
package app.cardview;

public final class CardViewColor {
    public static int cardview_dark_background = 0x7f060036;
    public static int cardview_light_background = 0x7f060037;
    public static int cardview_shadow_end_color = 0x7f060038;
    public static int cardview_shadow_start_color = 0x7f060039;
}
