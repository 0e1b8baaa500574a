/*
 * Forwards a semantics modifier request, with its merge flag and properties callback, to
 * SemanticsModifiers.semantics unchanged.
 */
package o00000oO

import androidx.compose.ui.Modifier

/** `Modifier.semantics(mergeDescendants, properties)` under its obfuscated name. */
object OooOOOO_2 {
    fun OooO00o(modifier: Modifier, mergeDescendants: Boolean, properties: (Any?) -> Any?): Modifier =
        app.compose.joins.SemanticsModifiers.semantics(modifier, mergeDescendants, properties)
}
