/*
 * Holds static int identifiers for the base, default, dark and light card styles.
 */
package app.cardview;

public final class CardViewStyle {
    public static int Base_CardView = 0x7f140013;
    public static int CardView = 0x7f140129;
    public static int CardView_Dark = 0x7f14012a;
    public static int CardView_Light = 0x7f14012b;
}
