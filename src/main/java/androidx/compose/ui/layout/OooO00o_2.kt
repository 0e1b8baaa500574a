package androidx.compose.ui.layout

import androidx.compose.ui.Modifier

/** `layoutId` under its obfuscated name. */
object OooO00o_2 {
    fun OooO0O0(modifier: Modifier, layoutId: Any): Modifier = modifier.layoutId(layoutId)
}
