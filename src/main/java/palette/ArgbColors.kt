package palette

import androidx.compose.ui.graphics.Color

/** `Color(argb)` for the lowered code's ARGB constants. */
object ArgbColors {
    fun color(argb: Long): Color = Color(argb)
}
