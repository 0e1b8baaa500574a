package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** foundation's `background` under its obfuscated name. */
object OooO00o_2 {
    fun OooO0O0(modifier: Modifier, color: Color, shape: Shape): Modifier = modifier.background(color, shape)

    /** The same with the colour unboxed. */
    fun OooO0O0(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)
}
