/*
 * Maps the lowered EllipsizedText call back to the composable one. Each optional parameter whose
 * default bit is clear is used as passed; otherwise a fixed fallback stands in. The file-level
 * suppressions give access to the internal TextUnit(Long) constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.banner

import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit

/** Lowered [EllipsizedText]: colours and sizes packed, a set bit of [default] takes that parameter's default. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun EllipsizedText(
    text: String, modifier: Modifier?, color: Long, fontStyle: FontStyle?, fontWeight: FontWeight?, fontFamily: FontFamily?,
    letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, softWrap: Boolean,
    maxLines: Int, textStyle: TextStyle?, fontSize: Long, minFontSize: Long, fontSizeScale: Float, contentAlpha: Float,
    composer: Composer, changed: Int, changed1: Int, default: Int,
) {
    // True when the bit is clear, meaning the caller supplied that parameter. For default = 4,
    // only set(2) is false, so the colour becomes Unspecified.
    fun set(bit: Int) = default and (1 shl bit) == 0
    // The fallbacks are the local text style, that style's fontSize, softWrap true, one line,
    // scale 0.9 and alpha 1. minFontSize and the parameters at bits 3 to 5, 7 and 8 are always
    // used as passed.
    val block: @Composable () -> Unit = {
        val style = if (set(12) && textStyle != null) textStyle else LocalTextStyle.current
        EllipsizedText(
            text, modifier ?: Modifier, if (set(2)) Color(color.toULong()) else Color.Unspecified, fontStyle, fontWeight, fontFamily,
            if (set(6)) TextUnit(letterSpacing) else TextUnit.Unspecified, textDecoration, textAlign,
            if (set(9)) TextUnit(lineHeight) else TextUnit.Unspecified, if (set(10)) softWrap else true, if (set(11)) maxLines else 1,
            style, if (set(13)) TextUnit(fontSize) else style.fontSize, TextUnit(minFontSize),
            if (set(15)) fontSizeScale else 0.9f, if (set(16)) contentAlpha else 1f,
        )
    }
    (block as (Composer, Int) -> Unit)(composer, 0)
}
