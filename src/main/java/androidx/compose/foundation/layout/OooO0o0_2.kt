/*
 * Applies padding in dp through several overloads. The per-side version zeroes each side whose bit
 * is set in default. The horizontal/vertical version widens its two-bit mask to the four sides and
 * then delegates to it.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** foundation's `padding` under its obfuscated name, in dp; a set bit of [default] means that side takes 0. */
object OooO0o0_2 {
    /**
     * Bits 0 to 3 of default stand for start, top, end and bottom.
     */
    fun OooOO0(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, default: Int): Modifier {
        // Example: with default 5, bits 0 and 2 are set, so start and end become 0.dp and top and
        // bottom keep their values.
        fun side(i: Int, v: Float) = if (default and (1 shl i) != 0) 0.dp else v.dp
        // Start and end follow the layout direction, so they swap sides in right-to-left layouts.
        return modifier.padding(side(0, start), side(1, top), side(2, end), side(3, bottom))
    }

    /** `padding(horizontal, vertical)`. */
    fun OooO0oo(modifier: Modifier, horizontal: Number, vertical: Number, default: Int): Modifier =
        OooOO0(modifier, horizontal.toFloat(), vertical.toFloat(), horizontal.toFloat(), vertical.toFloat(), (default and 1) * 5 or (default and 2) * 5)

    /**
     * Uses the Dp's numeric value, so it works like the Number overload; for example, 8.dp gives
     * 8f.
     */
    fun OooO0oo(modifier: Modifier, horizontal: Dp, vertical: Number, default: Int): Modifier = OooO0oo(modifier, horizontal.value, vertical, default)

    /** `padding(horizontal, vertical)`, both given. */
    fun OooO0oO(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

    /** `padding(paddingValues)`. */
    /** `padding(all)`. */
    fun OooO0o(modifier: Modifier, all: Number): Modifier = modifier.padding(all.toFloat().dp)

    /**
     * The PaddingValues are passed as given, so their per-side values and layout direction apply.
     */
    fun OooO0o0(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)
}
