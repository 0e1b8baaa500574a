package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.block.SurfaceColorKey

/** The chart screens' colours: [Tl] behind the chosen row, [line_color] for dividers, [bg_color] the panels' ground. */
class ViewColors(val Tl: Color, val line_color: Color, val bg_color: Color)

/** The chart screens' colours, from the app's theme. */
object LocalViewColor {
    val current: ViewColors
        @Composable @ReadOnlyComposable get() = SurfaceColorKey.current.let { ViewColors(it.secondaryContainer, it.outlineVariant, it.onSurface) }
}
