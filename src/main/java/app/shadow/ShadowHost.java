/*
 * Declares an empty interface with no methods, which any type can implement.
 */
package app.shadow;

public interface ShadowHost {
}
