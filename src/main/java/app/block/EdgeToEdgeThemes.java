/*
 * Holds two public mutable static int values named for edge-to-edge floating dialog themes.
 */
package app.block;

public final class EdgeToEdgeThemes {
    public static int EdgeToEdgeFloatingDialogTheme = 2132017453;
    public static int EdgeToEdgeFloatingDialogWindowTheme = 2132017454;
}
