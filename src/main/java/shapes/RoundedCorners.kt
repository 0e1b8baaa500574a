/*
 * Builds a rounded corner shape whose corners take the given percent of the shape's smaller side.
 */
package shapes

import androidx.compose.foundation.shape.RoundedCornerShape

object RoundedCorners {
    /** `RoundedCornerShape(percent)`. */
    fun shape(percent: Int) = RoundedCornerShape(percent)
}
