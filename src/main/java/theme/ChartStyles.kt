/*
 * Provides the current theme mode through appThemeLocal around composable content, and defines two
 * colour sets from the constants in ColorScheme.kt. ChartContent opens a restart group, then
 * either skips or composes the content under the provided local. It then closes the group and
 * registers a block that calls it again on recomposition.
 */
package theme

import app.banner.appThemeLocal
import app.banner.themeMode
import app.block.SurfaceColors
import app.block.surfaceColorsOf
import app.compose.joins.*
import app.colors.ColorValue
import androidx.compose.runtime.internal.ComposableLambda
import composable.ComposableLambdaFactory
import recompose.updateChangedFlags
import androidx.compose.runtime.Composer
import app.compose.runtime.CompositionLocalProvider
import app.login.ui.ContentLambda
import app.tokens.Palette

fun ChartContent(
    content: ComposableLambda,
    composer: Composer?,
    flags: Int,
) {
    val composerImpl = composer!!.startRestartGroup(-1159612711)
    // Skip when the content is unchanged and the composer allows skipping
    if (((if ((flags and 0xE) == 0) (if (composerImpl.changed(content)) 4 else 2) or flags else flags) and 0xB) == 2 && composerImpl.skipping) {
        // With flags 0 and unchanged content the expression gives 2 or 0 = 2, and 2 and 0xB = 2,
        // so the group is skipped when the composer allows it; changed content gives 4, and 4 and
        // 0xB = 0, so the else branch composes.
        composerImpl.skipToGroupEnd()
    } else {
        CompositionLocalProvider(
            appThemeLocal.provides(themeMode.mode()),
            ComposableLambdaFactory.composableLambda(-183030887, ContentLambda(content, 1), composerImpl),
            composerImpl,
            56,
        )
    }
    val endRestartGroup = composerImpl.endRestartGroup()
    // The ?. sets no block when endRestartGroup returns null; otherwise recomposition calls
    // ChartContent again with the same content, the new composer, and flags with bit 1 set passed
    // through updateChangedFlags.
    endRestartGroup?.updateBlock = { nextComposer: Composer?, _: Int ->
        ChartContent(content, nextComposer, updateChangedFlags(flags or 1))
    }
}

/**
 * The arguments are positional, so each colour's role follows SurfaceColors' parameter order, and
 * moving one shifts every role after it.
 */
val lightStyle = SurfaceColors(
    errorColor,
    ColorValue.white,
    onErrorColor,
    ColorValue.white,
    Palette.inversePrimary,
    outlineColor,
    ColorValue.white,
    Palette.secondaryContainer,
    Palette.onSecondaryContainer,
    dividerColor,
    ColorValue.white,
    Palette.tertiaryContainer,
    Palette.onTertiaryContainer,
    hintColor,
    accentColor,
    disabledColor,
    accentColor,
    disabledColor,
    gridColor,
    errorColor,
    Palette.inverseSurface,
    Palette.inverseOnSurface,
    highlightColor,
    Palette.onError,
    axisColor,
    Palette.onErrorContainer,
    tintColor,
    Palette.outlineVariant,
    Palette.scrim,
    Palette.surfaceBright,
    Palette.surfaceDim,
    Palette.surfaceContainer,
    Palette.surfaceContainerHigh,
    Palette.surfaceContainerHighest,
    Palette.surfaceContainerLow,
    Palette.surfaceContainerLowest,
)

val darkStyle = surfaceColorsOf(
    primary = primaryColor,
    onPrimary = ColorValue.white,
    primaryContainer = onPrimaryColor,
    onPrimaryContainer = ColorValue.white,
    secondary = secondaryColor,
    onSecondary = ColorValue.white,
    tertiary = onSecondaryColor,
    onTertiary = ColorValue.white,
    background = surfaceColor,
    onBackground = labelColor,
    surface = ColorValue.white,
    onSurface = labelColor,
    surfaceVariant = backgroundColor,
    onSurfaceVariant = gridColor,
    error = highlightColor,
    errorContainer = paleColor,
    outline = shadowColor,
)
