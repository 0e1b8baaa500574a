/*
 * Empty interface with no methods, usable only as a type tag.
 */
package app.text.emoji;

public interface FeatureMarker {
}
