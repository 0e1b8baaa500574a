/*
 * Holds one static int identifier per card view attribute, named after that attribute. The fields
 * are public and not final, so any code can reassign them at run time.
 */
package app.cardview;

public final class CardViewAttr {
    public static int cardBackgroundColor = 0x7f0400a6;
    public static int cardCornerRadius = 0x7f0400a7;
    public static int cardElevation = 0x7f0400a8;
    public static int cardMaxElevation = 0x7f0400aa;
    public static int cardPreventCornerOverlap = 0x7f0400ab;
    public static int cardUseCompatPadding = 0x7f0400ac;
    public static int cardViewStyle = 0x7f0400ad;
    public static int contentPadding = 0x7f04014f;
    public static int contentPaddingBottom = 0x7f040150;
    public static int contentPaddingLeft = 0x7f040152;
    public static int contentPaddingRight = 0x7f040153;
    public static int contentPaddingTop = 0x7f040155;
}
