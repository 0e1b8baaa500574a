/*
 * Provides material shapes: the circle shape, and rounded corners from a percentage.
 */
package Oooo0OO

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape

/** `CircleShape` under its obfuscated name. */
object OooO0o_2 {
    /**
     * CircleShape is itself a RoundedCornerShape, hence the declared type.
     */
    val OooO00o: RoundedCornerShape get() = CircleShape

    /** `RoundedCornerShape(percent)`. */
    fun OooO00o(percent: Int): RoundedCornerShape = RoundedCornerShape(percent)
}
