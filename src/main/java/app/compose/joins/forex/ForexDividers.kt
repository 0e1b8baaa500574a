package dividers

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** Lowered `HorizontalLine(thickness, color, modifier)`: the divider of `widgets.ScrollbarThumb` (its colour packed, as it reads it). */
object Dividers {
    fun HorizontalLine(thickness: Int, changed: Int, default: Int, color: Color, modifier: Modifier?, composer: Composer) =
        widgets.ScrollbarThumb(thickness.toFloat(), changed, default, color.value.toLong(), modifier, composer)
}
