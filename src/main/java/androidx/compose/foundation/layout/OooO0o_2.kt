package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** foundation's size modifiers (width, size, fillMaxWidth, wrapContentHeight) under their obfuscated names, sizes in dp. */
object OooO0o_2 {
    fun OooOO0O(modifier: Modifier, width: Number, height: Number): Modifier = modifier.size(width.toFloat().dp, height.toFloat().dp)

    fun OooOOO(modifier: Modifier, width: Number): Modifier = modifier.width(width.toFloat().dp)

    fun OooO0OO(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    fun OooOOOo(modifier: Modifier): Modifier = modifier.wrapContentHeight()
}
