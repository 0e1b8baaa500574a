/*
 * Declares an empty final class with no fields or methods.
 */
package app.drawable;

public final class Placeholder {}
