/*
 * Defines the six text styles of a ThemeScheme. h1 is built with the TextStyle constructor, and
 * the rest copy TextStyle.Default while overriding size, font style and family.
 */
package theme

import app.block.ThemeScheme
import app.compose.joins.*
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import app.unit.scale
import app.unit.sp

private val baseStyle = TextStyle.Default
private val fontFamilyDefault = FontFamily.Default
private val fontFamilyGeneric = FontFamily.Generic
private val fontStyleNormal = FontStyle.Normal
private val fontStyleItalic = FontStyle.Italic
/**
 * Sizes are set per slot, from 11 to 16 sp. Only subtitle2, body1 and body2 set letterSpacing
 * through scale(), while the others keep the base value. Only subtitle1 uses the generic font
 * family.
 */
val defaultTextStyle = ThemeScheme(
    h1 = TextStyle(
        fontSize = sp(16),
        fontStyle = fontStyleNormal,
        fontFamily = fontFamilyDefault,
    ),
    h2 = baseStyle.copy(
        fontSize = sp(14),
        fontStyle = fontStyleNormal,
        fontFamily = fontFamilyDefault,
    ),
    subtitle1 = baseStyle.copy(
        fontSize = sp(12),
        fontStyle = fontStyleNormal,
        fontFamily = fontFamilyGeneric,
    ),
    subtitle2 = baseStyle.copy(
        fontSize = sp(15),
        fontStyle = fontStyleItalic,
        fontFamily = fontFamilyDefault,
        letterSpacing = scale(0.1),
    ),
    body1 = baseStyle.copy(
        fontSize = sp(13),
        fontStyle = fontStyleItalic,
        fontFamily = fontFamilyDefault,
        letterSpacing = scale(0.5),
    ),
    body2 = baseStyle.copy(
        fontSize = sp(11),
        fontStyle = fontStyleItalic,
        fontFamily = fontFamilyDefault,
        letterSpacing = scale(0.5),
    ),
)
