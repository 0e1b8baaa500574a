/*
 * Gives the same lowered EllipsizedText entry point under a second object name. It rebuilds the
 * composable call from packed longs and a default bitmask, with the same fallbacks as the
 * top-level EllipsizedText wrapper.
 */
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

/**
 * Lowered `EllipsizedText(text, modifier, color, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
 * textAlign, lineHeight, softWrap, maxLines, textStyle, fontSize, minFontSize, fontSizeScale, contentAlpha)` under its
 * obfuscated name: colours and text units unboxed, a set bit of [default] means that parameter takes its default.
 */
object OooO00o_2 {
    /**
     * Both change-flag words are ignored, and the rebuilt block is invoked with change flags 0
     * instead.
     */
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
    fun OooO00o(
        text: String, modifier: Modifier?, color: Long, fontStyle: FontStyle?, fontWeight: FontWeight?, fontFamily: FontFamily?,
        letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, softWrap: Boolean,
        maxLines: Int, textStyle: TextStyle?, fontSize: Long, minFontSize: Long, fontSizeScale: Float, contentAlpha: Float,
        composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") changed1: Int, default: Int,
    ) {
        // True when the bit is set, which is the inverse of set in the top-level wrapper. For
        // default = 2048 (1 shl 11), d(11) holds and maxLines becomes 1 whatever was passed.
        fun d(i: Int) = default and (1 shl i) != 0
        // A null textStyle also falls back to LocalTextStyle.current, and d(10) || softWrap yields
        // true whenever bit 10 is set. The colour long is read as Color's raw ULong value, and the
        // unit longs as packed TextUnit values.
        val block: @Composable () -> Unit = {
            val style = if (d(12) || textStyle == null) LocalTextStyle.current else textStyle
            EllipsizedText(
                text, modifier ?: Modifier, if (d(2)) Color.Unspecified else Color(color.toULong()), fontStyle, fontWeight, fontFamily,
                if (d(6)) TextUnit.Unspecified else TextUnit(letterSpacing), textDecoration, textAlign,
                if (d(9)) TextUnit.Unspecified else TextUnit(lineHeight), d(10) || softWrap, if (d(11)) 1 else maxLines, style,
                if (d(13)) style.fontSize else TextUnit(fontSize), TextUnit(minFontSize), if (d(15)) 0.9f else fontSizeScale,
                if (d(16)) 1f else contentAlpha,
            )
        }
        (block as (Composer, Int) -> Unit)(composer, 0)
    }
}
