package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.block.SurfaceColorKey

/** The theme's colours under the names the screens read them by. */
object ThemeColors {
    val textPrimary: Color @Composable get() = SurfaceColorKey.current.onSurface
    /** The amend summary's changed values (`renderPriceRow`): the theme's border red. */
    val borderColor: Color get() = theme.borderColor
}
