@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package o0000OOo

import androidx.compose.ui.text.style.TextAlign

/** compose-ui's `TextAlign(value)` under its obfuscated name. */
fun OooO0oO_2(value: Int): TextAlign = TextAlign(value)
