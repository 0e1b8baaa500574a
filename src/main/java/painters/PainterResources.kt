/*
 * Exposes app.compose.joins.PainterResources in package painters through a type alias, so callers
 * here need no import.
 */
package painters

typealias PainterResources = app.compose.joins.PainterResources
