@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unit

/** compose-ui's `IntOffset` under the name the chart panel's drag imports; [plus] adds two packed offsets. */
typealias IntOffset = androidx.compose.ui.unit.IntOffset
fun androidx.compose.ui.unit.IntOffset.Companion.plus(a: Long, b: Long): Long = (IntOffset(a) + IntOffset(b)).packedValue
