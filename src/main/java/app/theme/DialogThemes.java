/*
 * Holds three public mutable static int values, each named for a dialog or dialog window theme.
 */
package app.theme;

public final class DialogThemes {
    public static int DialogWindowTheme = 2132017452;
    public static int FloatingDialogTheme = 2132017455;
    public static int FloatingDialogWindowTheme = 2132017456;
}
