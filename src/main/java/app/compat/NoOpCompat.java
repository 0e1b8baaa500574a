/*
 * Declares two static methods that take no arguments and do nothing.
 */
package app.compat;

public final class NoOpCompat {
    public static void noOpFirst(){}
    public static void noOpSecond(){}
}
