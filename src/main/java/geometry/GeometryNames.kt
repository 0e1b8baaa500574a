@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package geometry

// compose-ui's geometry under the names the chart panel's drag helpers import.
typealias Rect = androidx.compose.ui.geometry.Rect

/** A packed `Offset`'s coordinates. */
object Offset {
    fun getX(packed: Long): Float = androidx.compose.ui.geometry.Offset(packed).x
    fun getY(packed: Long): Float = androidx.compose.ui.geometry.Offset(packed).y
}

/** The float range a drag keeps its offset in. */
typealias TextAnnotation = ClosedFloatingPointRange<Float>
