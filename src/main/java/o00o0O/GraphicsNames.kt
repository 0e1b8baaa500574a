package o00o0O

import androidx.compose.ui.graphics.Shape
import app.colors.ColorValue

/** Compose's `Shape` and the colour helpers under their obfuscated names. */
typealias OoooO_2 = Shape

object OooOo0O_2 {
    /** `color.copy(alpha = alpha)`, unboxed. */
    fun OooO0O0(alpha: Float, color: Long): Long = ColorValue.withAlpha(alpha, color)

    /** `Color.Unspecified`, unboxed. */
    val OooO: Long = androidx.compose.ui.graphics.Color.Unspecified.value.toLong()

    /** `OooOo0O_2(value)` boxes an unboxed colour. */
    operator fun invoke(value: Long): androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(value.toULong())
}
