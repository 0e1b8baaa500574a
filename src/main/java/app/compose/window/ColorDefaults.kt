/*
 * Holds a translucent black and a mapper that lays it over any input color, which darkens that
 * color.
 */
package app.compose.window

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.compositeOver
import kotlin.jvm.internal.Lambda

object ColorDefaults {
    /**
     * With alpha 0.3 over opaque white, each channel becomes 0 × 0.3 + 1 × 0.7 = 0.7.
     */
    val disabledColor = Color(0f, 0f, 0f, 0.3f, ColorSpaces.Srgb)

    // composites the translucent black over the given color
    val colorMapper: Function1<Color, Color> = object : Lambda<Color>(1), Function1<Color, Color> {
        override fun invoke(c: Color): Color {
            val colorOff = disabledColor.compositeOver(c)
            return colorOff
        }
    }
}
