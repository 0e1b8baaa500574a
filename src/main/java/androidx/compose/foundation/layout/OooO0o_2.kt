package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** foundation-layout's size modifiers (`SizeKt`) under the obfuscated names the lowered layouts call; sizes in dp. */
object OooO0o_2 {
    @JvmStatic
    fun OooO0OO(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    @JvmStatic
    fun OooOOO(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    @JvmStatic
    fun OooOOO(modifier: Modifier, width: Int): Modifier = modifier.width(width.dp)

    @JvmStatic
    fun OooOO0(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
}
