package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

/** foundation's `PaddingKt` under its obfuscated name: `Modifier.padding(paddingValues)` is `OooO0o0`. */
object OooO0o0_2 {
    @JvmStatic
    fun OooO0o0(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)
}
