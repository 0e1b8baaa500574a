package theme

import androidx.compose.ui.unit.dp
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.banner.appThemeLocal
import app.banner.isDarkTheme
import app.banner.themeMode
import app.block.SurfaceColorKey
import app.block.ThemeLocals

/** The app's theme: light or dark by the `app_theme` setting, its colours and text styles provided to the content. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    val dark = isDarkTheme()
    val colors = SurfaceColorKey.forTheme(dark)
    val material = colorSchemeOf(colors)
    CompositionLocalProvider(
        appThemeLocal provides themeMode.mode(),
        SurfaceColorKey.local provides colors,
        ThemeLocals.typography provides defaultTextStyle,
    ) {
        MaterialTheme(colorScheme = material, content = content)
    }
}

/** Material's colour scheme of the app's [colors] (dark for [darkStyle]). */
fun colorSchemeOf(colors: app.block.SurfaceColors): androidx.compose.material3.ColorScheme =
    if (colors === darkStyle) darkColorScheme(primary = colors.primary, background = colors.background, surface = colors.surface,
        onSurface = colors.onSurface) else lightColorScheme(primary = colors.primary, background = colors.background,
        surface = colors.surface, onSurface = colors.onSurface)

/** The theme under the name `ChartStyles` most screens call it by. */
object ChartStyles {
    val lightStyle get() = theme.lightStyle
    val darkStyle get() = theme.darkStyle

    @Composable
    fun AppTheme(content: @Composable () -> Unit) = theme.AppTheme(content)

    @Composable
    fun Theme(content: @Composable () -> Unit) = theme.AppTheme(content)
}

/** The app's shapes, under the names the screens use. */
object ThemeDefaults {
    val cardShape get() = theme.cardShape
    val CardShape get() = theme.cardShape.medium
    val primaryBrush get() = theme.primaryBrush
    val secondaryBrush get() = theme.secondaryBrush
    val dialogShape get() = theme.secondaryBrush
    /** A bottom sheet's shape: its top corners rounded. */
    val sheetShape get() = androidx.compose.foundation.shape.RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
    val shape get() = theme.secondaryBrush
}
