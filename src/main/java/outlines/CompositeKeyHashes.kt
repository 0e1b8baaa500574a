/*
 * Exposes app.compose.joins.CompositeKeyHashes in package outlines through a type alias, so
 * callers here need no import.
 */
package outlines

typealias CompositeKeyHashes = app.compose.joins.CompositeKeyHashes
