package o00o0O

import androidx.compose.ui.graphics.Shape
import app.colors.ColorValue

/** Compose's `Shape` and the colour helpers under their obfuscated names. */
typealias OoooO_2 = Shape

/** Compose's `ImageBitmap` under its obfuscated name. */
typealias Oooo000_2 = androidx.compose.ui.graphics.ImageBitmap

/** `RectangleShape`. */
object Oooo0oo_2 {
    val OooO00o: Shape get() = androidx.compose.ui.graphics.RectangleShape
}

object OooOo0O_2 {
    /** `color.copy(alpha = alpha)`, unboxed. */
    fun OooO0O0(alpha: Float, color: Long): Long = ColorValue.withAlpha(alpha, color)

    /** `Color.Unspecified`, unboxed. */
    /** `Color.White`, unboxed. */
    val OooO0o0: Long = androidx.compose.ui.graphics.Color.White.value.toLong()

    val OooO: Long = androidx.compose.ui.graphics.Color.Unspecified.value.toLong()

    /** `OooOo0O_2(value)` boxes an unboxed colour. */
    operator fun invoke(value: Long): androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(value.toULong())
}
