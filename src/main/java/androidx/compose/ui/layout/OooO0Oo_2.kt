package androidx.compose.ui.layout

import androidx.compose.ui.Modifier

/** `onSizeChanged` under its obfuscated name (its callback takes the `IntSize`). */
object OooO0Oo_2 {
    fun OooO00o(modifier: Modifier, onSizeChanged: (Any?) -> Unit): Modifier = modifier.onSizeChanged { onSizeChanged(it) }
}
