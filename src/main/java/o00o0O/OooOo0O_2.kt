package o00o0O

import androidx.compose.ui.graphics.Color

/** compose-ui's `Color.Unspecified`, unboxed, under its obfuscated name. */
object OooOo0O_2 {
    val OooO: Long = Color.Unspecified.value.toLong()
}
