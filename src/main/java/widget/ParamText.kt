/*
 * Draws a form label through ThemeText and supplies the row's label style when the caller gave no
 * style.
 */
package widget

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import theme.ThemeText

/** A form row's label: [ThemeText] in the row's label style [labelStyle] (taken where [style] is left to its default). */
object ParamText {
    /**
     * When style is null, text2 is used instead and bit 16, the position of style in the parameter
     * list, is cleared from mask so that the style slot no longer reads as defaulted. For example,
     * mask 0x10000 becomes 0. A non-null style keeps mask as it was given.
     */
    fun text(
        text: Any?, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Function1<*, *>?, style: TextStyle?,
        text2: TextStyle, composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = ThemeText.text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
        lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style ?: text2, composer, changed, changed1,
        if (style == null) mask and (1 shl 16).inv() else mask)
}
