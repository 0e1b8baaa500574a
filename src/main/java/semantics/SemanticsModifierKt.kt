package semantics

import androidx.compose.ui.Modifier

/** `Modifier.semantics(mergeDescendants, properties)` ([SemanticsModifiers]) with the properties as the lowered code's `Function1`. */
object SemanticsModifierKt {
    @Suppress("UNCHECKED_CAST")
    fun semantics(modifier: Modifier, mergeDescendants: Boolean, properties: kotlin.jvm.functions.Function1<*, *>): Modifier =
        SemanticsModifiers.semantics(modifier, mergeDescendants, properties as (Any?) -> Any?)

    /** The same under the name the profile's dialog layout calls. */
    @Suppress("UNCHECKED_CAST")
    fun withProperties(modifier: Modifier, mergeDescendants: Boolean, properties: Function1<*, *>): Modifier =
        SemanticsModifiers.semantics(modifier, mergeDescendants, properties as (Any?) -> Any?)
}
