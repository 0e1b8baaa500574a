package dividers

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/** Lowered `HorizontalLine(thickness, color, modifier)`: the divider of `widgets.ScrollbarThumb`. */
object Dividers {
    fun HorizontalLine(thickness: Int, changed: Int, default: Int, color: Color, modifier: Modifier?, composer: Composer) =
        widgets.ScrollbarThumb(thickness.toFloat(), changed, default, color.toArgb().toLong() and 0xFFFFFFFFL, modifier, composer)
}
