package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Compose's `SizeKt` under its obfuscated name, lowered (sizes in dp as floats; a set bit of `default` takes that default). */
object OooO0o_2 {
    /** `fillMaxWidth(fraction)`. */
    fun OooO0OO(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** `height(height)`. */
    fun OooO0Oo(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    /** `widthIn(min, max)`. */
    fun OooOOOO(modifier: Modifier, min: Float, max: Float, default: Int): Modifier =
        modifier.widthIn(if (default and 1 != 0) Dp.Unspecified else min.dp, if (default and 2 != 0) Dp.Unspecified else max.dp)
}
