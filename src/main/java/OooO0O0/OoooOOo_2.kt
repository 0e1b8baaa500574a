package OooO0O0

import androidx.compose.ui.unit.IntOffset

/** `IntOffset(x, y)` under its obfuscated name. */
object OoooOOo_2 {
    fun OooO00o(x: Int, y: Int): IntOffset = IntOffset(x, y)
}
