package graphics

import androidx.compose.ui.graphics.Color

/** A colour at an [alpha], packed in a Long as the lowered calls take colours. */
object ColorAlpha {
    fun withAlpha(alpha: Float, color: Color): Long = color.copy(alpha = alpha).value.toLong()
}
