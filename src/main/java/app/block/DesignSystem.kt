/*
 * Holds the app's colour scheme and text styles as static composition locals, and wraps material3
 * Surface and Icon so callers can use them either as ordinary composables or through entry points
 * that take a Composer and packed flag ints. A SurfaceColors is built positionally, either by
 * surfaceColorsOf from a partial set plus the light scheme, or read from SurfaceColorKey.local,
 * which falls back to lightStyle where no provider sits above. ContentSurface, ComposeSurface and
 * onColor all read the scheme from that one local, so whatever a provider supplies decides their
 * default colours. The flag-taking entry points wrap their work in a composable lambda and run it
 * on the composer they were handed.
 */
package app.block

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import theme.darkStyle
import theme.defaultTextStyle
import theme.lightStyle

/** The app's colours, in the order of material3's `ColorScheme` constructor. */
class SurfaceColors(
    val primary: Color, val onPrimary: Color, val primaryContainer: Color, val onPrimaryContainer: Color,
    val inversePrimary: Color, val secondary: Color, val onSecondary: Color, val secondaryContainer: Color,
    val onSecondaryContainer: Color, val tertiary: Color, val onTertiary: Color, val tertiaryContainer: Color,
    val onTertiaryContainer: Color, val background: Color, val onBackground: Color, val surface: Color,
    val onSurface: Color, val surfaceVariant: Color, val onSurfaceVariant: Color, val surfaceTint: Color,
    val inverseSurface: Color, val inverseOnSurface: Color, val error: Color, val onError: Color,
    val errorContainer: Color, val onErrorContainer: Color, val outline: Color, val outlineVariant: Color,
    val scrim: Color, val surfaceBright: Color, val surfaceDim: Color, val surfaceContainer: Color,
    val surfaceContainerHigh: Color, val surfaceContainerHighest: Color, val surfaceContainerLow: Color,
    val surfaceContainerLowest: Color,
) {
    /**
     * An alias of primary, not a separate colour, so a provider cannot give it a value of its own.
     */
    val color: Color get() = primary
    val surfaceWhite100: Color get() = surfaceContainerLowest
}

/** The colours named, the rest from the light scheme. */
fun surfaceColorsOf(
    primary: Color, onPrimary: Color, primaryContainer: Color, onPrimaryContainer: Color,
    secondary: Color, onSecondary: Color, tertiary: Color, onTertiary: Color,
    background: Color, onBackground: Color, surface: Color, onSurface: Color,
    surfaceVariant: Color, onSurfaceVariant: Color, error: Color, errorContainer: Color, outline: Color,
): SurfaceColors = with(lightStyle) {
    // Every colour that is not a parameter comes from lightStyle, even when the given colours are
    // dark ones. surfaceTint is set to the given primary rather than taken from the light scheme.
    SurfaceColors(
        primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary, onSecondary,
        secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer,
        background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant, primary, inverseSurface,
        inverseOnSurface, error, onError, errorContainer, onErrorContainer, outline, outlineVariant, scrim,
        surfaceBright, surfaceDim, surfaceContainer, surfaceContainerHigh, surfaceContainerHighest,
        surfaceContainerLow, surfaceContainerLowest,
    )
}

/** The composition local of the app's colours, under the names the screens read it by. */
object SurfaceColorKey {
    /**
     * Because this is a static local, readers are not tracked one by one, so providing a new
     * scheme recomposes the whole providing subtree. With no provider, reads return the light
     * scheme.
     */
    val local: ProvidableCompositionLocal<SurfaceColors> = staticCompositionLocalOf { lightStyle }
    /**
     * Key, localColors and current all reach this same local and differ only in name.
     */
    val Key get() = local
    val localColors get() = local

    val current: SurfaceColors
        @Composable @ReadOnlyComposable get() = local.current

    /** The content colour that goes on [color] (`contentColorFor`). */
    @OptIn(InternalComposeApi::class)
    fun onColor(color: Color, composer: Composer): Color {
        // Reads the scheme at the composer's current position, so a nested provider's colours are
        // the ones matched.
        val colors = composer.consume(local)
        // Matching is by value and in this order. If a scheme gives primary and background the
        // same colour, onPrimary wins. A colour that matches none of them, such as a custom card
        // tint, gets onSurface.
        return when (color) {
            colors.primary -> colors.onPrimary
            colors.secondary -> colors.onSecondary
            colors.background -> colors.onBackground
            colors.error -> colors.onError
            else -> colors.onSurface
        }
    }

    /**
     * Returns one of the two built-in schemes without consulting any provider or the app_theme
     * setting; the caller decides what dark means.
     */
    fun forTheme(dark: Boolean): SurfaceColors = if (dark) darkStyle else lightStyle
}

/** The app's text styles, in the order of material's `Typography` constructor. */
class ThemeScheme(
    val h1: TextStyle = TextStyle.Default, val h2: TextStyle = TextStyle.Default,
    val subtitle1: TextStyle = TextStyle.Default, val subtitle2: TextStyle = TextStyle.Default,
    val body1: TextStyle = TextStyle.Default, val body2: TextStyle = TextStyle.Default,
) {
    /**
     * These aliases share body1 or body2, so changing either of those restyles every alias that
     * points at it.
     */
    val bodyText: TextStyle get() = body1
    val colors: TextStyle get() = body1
    val bodyMedium: TextStyle get() = body2
    val bodySmall: TextStyle get() = body2
    /** The alert form section's label. */
    val label: TextStyle get() = body2
}

object ThemeLocals {
    /**
     * With no provider, this falls back to defaultTextStyle. All four names below return this same
     * local.
     */
    val typography: ProvidableCompositionLocal<ThemeScheme> = staticCompositionLocalOf { defaultTextStyle }
    val SchemeKey get() = typography
    val localScheme get() = typography
    val LocalThemeScheme get() = typography
    val themeScheme get() = typography
}

/** A surface (material3 `Surface`) for source callers and for the lowered calls. */
object ContentSurface {
    /**
     * A contentColor left Unspecified becomes the current scheme's onSurface whatever the surface
     * colour is, instead of material3's choice based on color.
     */
    @Composable
    operator fun invoke(
        modifier: Modifier = Modifier, shape: Shape = RectangleShape, color: Color = SurfaceColorKey.current.surface,
        contentColor: Color = Color.Unspecified, content: @Composable () -> Unit,
    ) = Surface(modifier, shape, color, if (contentColor.isSpecified()) contentColor else SurfaceColorKey.current.onSurface, content = content)

    /** A clickable surface with a [border] (the login screen's back button). */
    @Composable
    operator fun invoke(onClick: () -> Unit, border: BorderStroke?, contentColor: Color, shape: Shape, content: @Composable () -> Unit) =
        Surface(onClick, shape = shape, color = SurfaceColorKey.current.surface, contentColor = contentColor, border = border, content = content)

    /** Lowered `Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content)`. */
    @JvmStatic
    fun render(
        modifier: Modifier?, shape: Shape?, color: Color, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        border: BorderStroke?, content: ComposableLambda, composer: Composer, changed: Int, default: Int,
    ) {
        // Bit 3 of default marks contentColor as not passed; then it is worked out from color by
        // onColor, and otherwise the Long is read as a packed Color. A null modifier or shape
        // falls back to Modifier or RectangleShape.
        val block: @Composable () -> Unit = {
            Surface(
                modifier ?: Modifier, shape ?: RectangleShape, color,
                if (default and 8 != 0) SurfaceColorKey.onColor(color, currentComposer) else Color(contentColor.toULong()),
                tonalElevation.dp, shadowElevation.dp, border,
            ) { content.invoke(currentComposer, 0) }
        }
        // Calling the composable lambda through its (Composer, Int) form runs it on the caller's
        // composer, with 0 as its changed flags so nothing is skipped.
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 0)
    }
}

private fun Color.isSpecified() = this != Color.Unspecified

/** The app's colours read through the local's holder itself (`composer.consume(SurfaceColorKey)`). */
@OptIn(InternalComposeApi::class)
fun Composer.consume(@Suppress("UNUSED_PARAMETER") key: SurfaceColorKey): SurfaceColors = consume(SurfaceColorKey.local)

/** Lowered calls of material3's `Icon`. */
object ComposeSurface {
    @JvmStatic
    fun Icon(icon: Any?, contentDescription: String?, modifier: Modifier?, tint: Any?, composer: Composer, changed: Int, default: Int) {
        // The tint is resolved in this order: bit 3 of default or a null tint gives the scheme's
        // onSurface, a Long is unpacked as a Color, and anything else must already be a Color or
        // the cast throws.
        val block: @Composable () -> Unit = {
            val color = when {
                default and 8 != 0 || tint == null -> SurfaceColorKey.current.onSurface
                tint is Long -> Color(tint.toULong())
                else -> tint as Color
            }
            val m = modifier ?: Modifier
            when (icon) {
                is ImageVector -> Icon(icon, contentDescription, m, color)
                is ImageBitmap -> Icon(icon, contentDescription, m, color)
                else -> Icon(icon as Painter, contentDescription, m, color)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 0)
    }
}
