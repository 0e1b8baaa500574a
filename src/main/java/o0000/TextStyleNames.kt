/*
 * Copies a TextStyle while setting color, fontSize and fontWeight under control of a bit mask. A
 * clear bit applies the passed value, and a set bit keeps the style's own. Only these three fields
 * are changed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package o0000

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/** `TextStyle`'s lowered `copy$default(style, color, fontSize, fontWeight ..., mask)`: a clear bit of [mask] sets that value. */
object OooOooO_2 {
    /**
     * The bits are 1 for color, 2 for fontSize and 4 for fontWeight. For example, mask 6 applies
     * only the new color. Both Long arguments are rebuilt from their packed bits.
     */
    @Suppress("UNUSED_PARAMETER")
    fun OooO00o(
        style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, letterSpacing: Long,
        background: Long, textDecoration: Any?, textAlign: Any?, mask: Int,
    ): TextStyle = style.copy(
        color = if (mask and 1 == 0) Color(color.toULong()) else style.color,
        fontSize = if (mask and 2 == 0) TextUnit(fontSize) else style.fontSize,
        fontWeight = if (mask and 4 == 0) fontWeight else style.fontWeight,
    )
}
