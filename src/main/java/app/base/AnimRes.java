/*
 * Integer resource ids for transition animations: a fade in and a fade out, and slides in or out
 * at the bottom, left and right edges.
 */
package app.base;

public final class AnimRes {
    public static int fade_in = 0x7F01001C;
    public static int fade_out = 0x7F01001D;
    public static int slide_in_bottom = 0x7F010032;
    public static int slide_in_left = 0x7F010033;
    public static int slide_in_right = 0x7F010034;
    public static int slide_out_bottom = 0x7F010035;
    public static int slide_out_left = 0x7F010036;
    public static int slide_out_right = 0x7F010037;
}
