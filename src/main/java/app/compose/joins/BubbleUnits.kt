package unit

import androidx.compose.ui.unit.Constraints

typealias LayoutDirection = androidx.compose.ui.unit.LayoutDirection

/** `Constraints.maxWidth` (the swipe bubble's track width, in pixels). */
object ConstraintValues {
    fun maxWidth(constraints: Constraints): Int = constraints.maxWidth
}
