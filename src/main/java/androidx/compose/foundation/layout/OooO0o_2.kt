package androidx.compose.foundation.layout

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** foundation's size modifiers (width, height, size, widthIn, fillMaxWidth, wrapContentHeight) under their obfuscated names, sizes in dp. */
object OooO0o_2 {
    /** `Modifier.fillMaxSize()` (a value in the lowered code). */
    val OooO0OO: Modifier get() = Modifier.fillMaxSize()

    fun OooOO0O(modifier: Modifier, width: Number, height: Number): Modifier = modifier.size(width.toFloat().dp, height.toFloat().dp)

    fun OooOOO(modifier: Modifier, width: Number): Modifier = modifier.width(width.toFloat().dp)

    fun OooOO0(modifier: Modifier, size: Number): Modifier = modifier.size(size.toFloat().dp)
    fun OooOO0(modifier: Modifier, size: androidx.compose.ui.unit.Dp): Modifier = modifier.size(size)

    fun OooO0OO(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** `heightIn(min, max)`; a set bit of [default] leaves that bound unspecified. */
    fun OooO0o(modifier: Modifier, min: Float, max: Float, default: Int): Modifier =
        modifier.heightIn(if (default and 1 != 0) Dp.Unspecified else min.dp, if (default and 2 != 0) Dp.Unspecified else max.dp)

    fun OooOOOo(modifier: Modifier): Modifier = modifier.wrapContentHeight()

    /** `wrapContentSize(align)`. */
    fun OooOOo0(modifier: Modifier, align: androidx.compose.ui.Alignment): Modifier = modifier.wrapContentSize(align)

    fun OooO0Oo(modifier: Modifier, height: Number): Modifier = modifier.height(height.toFloat().dp)
    fun OooO0Oo(modifier: Modifier, height: Dp): Modifier = modifier.height(height)
    /** `Modifier.fillMaxSize()`. */
    val OooO0O0: Modifier get() = Modifier.fillMaxSize()

    /** `widthIn(min, max)`; a set bit of [default] leaves that bound unspecified. */
    fun OooOOOO(modifier: Modifier, min: Float, max: Float, default: Int): Modifier =
        modifier.widthIn(if (default and 1 != 0) Dp.Unspecified else min.dp, if (default and 2 != 0) Dp.Unspecified else max.dp)
}
