package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** foundation's `SizeKt` under its obfuscated name: `width` is `OooOOO`, `size` is `OooOO0` (sizes in dp). */
object OooO0o_2 {
    @JvmStatic
    fun OooOOO(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    @JvmStatic
    fun OooOOO(modifier: Modifier, width: Int): Modifier = modifier.width(width.dp)

    @JvmStatic
    fun OooOO0(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    @JvmStatic
    fun OooOO0(modifier: Modifier, size: Int): Modifier = modifier.size(size.dp)
}
