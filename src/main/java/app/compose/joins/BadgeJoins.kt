package app.compose.joins

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit

/** Shared extensions for the badges, banner and progress indicator (area uikit-parts); each delegates to the real API. */

/** `isSkipping()` as a call. */
fun Composer.isSkipping(): Boolean = skipping

/** `isDefaultsInvalid()` is `defaultsInvalid`. */
fun Composer.isDefaultsInvalid(): Boolean = defaultsInvalid

/** `currentCompositionLocalMap()` as a call. */
fun Composer.currentCompositionLocalMap(): CompositionLocalMap = currentCompositionLocalMap

/** `density.toSp(12)`: the Int size (in pixels) as sp in this density. */
fun Density.toSp(value: Int): TextUnit = value.toSp()

/**
 * The synthetic `TextStyle(color, fontSize, fontWeight ..., mask)` call of the lowered code, with the colour, size and
 * weight it sets; the other parameters keep their defaults.
 */
@Suppress("UNUSED_PARAMETER")
operator fun TextStyle.Companion.invoke(
    color: Color, fontSize: TextUnit, fontStyle: Any?, fontSynthesis: Any?, fontWeight: FontWeight?, letterSpacing: Long,
    fontFamily: Any?, textAlign: Int, lineHeight: Long, mask: Int,
): TextStyle = TextStyle(color = color, fontSize = fontSize, fontWeight = fontWeight)
