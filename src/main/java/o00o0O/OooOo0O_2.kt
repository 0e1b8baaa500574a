package o00o0O

import androidx.compose.ui.graphics.Color

/** Compose's `Color` under its obfuscated name: `OooOo0O_2(value)` boxes an unboxed colour. */
object OooOo0O_2 {
    operator fun invoke(value: Long): Color = Color(value.toULong())
}
