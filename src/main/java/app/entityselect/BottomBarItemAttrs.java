/*
 * Index constants 0 through 4 each pick one slot of the five-element BottomBarItem array; for
 * instance index 4, bbi_title_text, reads 2130968689.
 */
package app.entityselect;

public final class BottomBarItemAttrs {

    public static int BottomBarItem_bbi_icon_active = 0;

    public static int BottomBarItem_bbi_icon_normal = 1;

    public static int BottomBarItem_bbi_title_color_active = 2;

    public static int BottomBarItem_bbi_title_color_normal = 3;

    public static int BottomBarItem_bbi_title_text = 4;

    public static int[] BottomBarItem = {
            2130968685,
            2130968686,
            2130968687,
            2130968688,
            2130968689
    };
}
