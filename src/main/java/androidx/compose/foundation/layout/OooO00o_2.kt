package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

/** foundation's `aspectRatio` under its obfuscated name. */
object OooO00o_2 {
    fun OooO00o(modifier: Modifier, ratio: Float): Modifier = modifier.aspectRatio(ratio)
}
