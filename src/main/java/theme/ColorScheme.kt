/*
 * Colour constants, plus small functions that return default colours inside their own replaceable
 * groups, some switching on isDarkMode(). Each function opens a group on the composer, computes a
 * Color, closes the group and returns the colour, so each start must stay paired with its end. The
 * ColorScheme object exposes some of these colours as properties whose composable getters pass in
 * the current composer.
 */
package theme

import app.banner.isDarkMode
import app.colors.ColorValue
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composer

val NoColorMask = 0
val onPrimaryColor = Color(4279845506)
val onErrorColor = Color(4288261063)
val errorColor = Color(4279845506)
val tintColor = Color(4283124555)
val primaryColor = Color(4279845506)
val secondaryColor = Color(4294944332)
val onSecondaryColor = Color(4283476914)
val highlightColor = Color(4293668144)
val paleColor = Color(4294962158)
val surfaceColor = ColorValue.white
/**
 * These are separate vals that share highlightColor's literal with tooltipColor, so changing one
 * of them leaves the others as they are.
 */
val borderColor = Color(4293668144)
val dividerColor = Color(4283476914)
val outlineColor = Color(4294934528)
val shadowColor = Color(4291480266)
val hintColor = Color(4279440409)
val disabledColor = Color(4280690482)
/**
 * This aliases surfaceColor, so both follow ColorValue.white.
 */
val backgroundColor = surfaceColor
val accentColor = Color(4293848814)
val tooltipColor = Color(4293668144)
val gridColor = Color(4287532686)
val axisColor = Color(4294954194)
val labelColor = Color(4283124555)

fun defaultPrimary(composer: Composer): Color {
    composer.startReplaceableGroup(-1415771667)
    val primary = Color(4279016801)
    composer.endReplaceableGroup()
    return primary
}

fun defaultOnPrimary(composer: Composer): Color {
    composer.startReplaceableGroup(627964987)
    val surface = Color(4293668144)
    composer.endReplaceableGroup()
    return surface
}

fun defaultSurface(composer: Composer): Color {
    composer.startReplaceableGroup(-42009820)
    val local = lightStyle
    // isDarkMode() chooses between the two literals on each call.
    val surface = Color(if (isDarkMode()) 4279845506 else 4283198622)
    composer.endReplaceableGroup()
    return surface
}

fun defaultOnSurface(composer: Composer): Color {
    composer.startReplaceableGroup(1005347972)
    val local = lightStyle
    val textPrimary = Color(if (isDarkMode()) 4278551806 else 4278201716)
    composer.endReplaceableGroup()
    return textPrimary
}

// Positive values use the theme-dependent color, negative ones a fixed color, zero none
fun selectColor(value: Int, composer: Composer): Color {
    composer.startReplaceableGroup(566098698)
    val result = if (value > 0) {
        // For value 3 this nests defaultOnSurface's group inside this one; -1 gives tooltipColor
        // and 0 gives ColorValue.unspecifiedColor.
        defaultOnSurface(composer)
    } else if (value < 0) {
        tooltipColor
    } else {
        ColorValue.unspecifiedColor
    }
    composer.endReplaceableGroup()
    return result
}

fun defaultBackground(composer: Composer): Color {
    composer.startReplaceableGroup(1896819914)
    val local = lightStyle
    // Its dark literal equals defaultSurface's dark literal, and its light literal equals
    // defaultOnSurface's light literal.
    val textSecondary = Color(if (isDarkMode()) 4279845506 else 4278201716)
    composer.endReplaceableGroup()
    return textSecondary
}

/** The default colours as properties, for the source composables that read `ColorScheme.defaultPrimary`. */
object ColorScheme {
    val defaultPrimary: Color
        @androidx.compose.runtime.Composable get() = theme.defaultPrimary(androidx.compose.runtime.currentComposer)
    val defaultOnPrimary: Color
        @androidx.compose.runtime.Composable get() = theme.defaultOnPrimary(androidx.compose.runtime.currentComposer)
    /** The buy and sell sides' colours (`SwipeButton`): the primary green and the sell red. */
    val primaryColor: Color get() = Color(4279016801)
    val sellColor: Color get() = tooltipColor
}
