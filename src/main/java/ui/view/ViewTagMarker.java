/*
 * Empty marker interface; it declares no methods and no constants.
 */
package ui.view;

public interface ViewTagMarker {
}
