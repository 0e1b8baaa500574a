/*
 * Declares a final class with no fields or methods, so it holds no state and cannot be subclassed.
 */
package app.platform;

public final class PlaceholderHelper {
}
