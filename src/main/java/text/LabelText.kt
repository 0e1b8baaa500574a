/*
 * Maps the caller's defaults bit mask onto the app's AppText composable. Each bit left set
 * replaces its parameter with a fixed default. Packed Long values for text units and colours are
 * rebuilt into compose types through constructors that the file-level suppression opens. label
 * only turns a raw colour Long into a Color and then goes through render.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package text

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/** Lowered `AppText(text, modifier, color, fontSize, ...)`; a set bit of [default] leaves that parameter at its default. */
object LabelText {
    /**
     * Both changed words are ignored, and the text is always taken as passed because bit 0 is
     * never tested.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun render(
        text: String, modifier: Modifier?, color: Color, fontSize: Int, fontStyle: FontStyle?, fontWeight: FontWeight?, letterSpacing: Long,
        textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
        onTextLayout: Function1<*, *>?, alpha: Float, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) {
        // d(i) is true when bit i of [default] is set. For example, default 6 (binary 110) sets
        // bits 1 and 2, so modifier becomes plain Modifier and color becomes Unspecified, while
        // the rest stay as passed.
        fun d(i: Int) = default and (1 shl i) != 0
        // The defaults are a font size of 14 as an Int, unspecified letter spacing and line
        // height, Clip overflow, soft wrap on, no line limit (Int.MAX_VALUE) and alpha 1. A null
        // modifier also falls back to Modifier even with bit 1 clear.
        val block: @androidx.compose.runtime.Composable () -> Unit = {
            app.ui.dialog.AppText(
                text, if (d(1)) Modifier else modifier ?: Modifier, if (d(2)) Color.Unspecified else color, if (d(3)) 14 else fontSize,
                if (d(4)) null else fontStyle, if (d(5)) null else fontWeight, if (d(6)) TextUnit.Unspecified else TextUnit(letterSpacing),
                if (d(7)) null else textDecoration, if (d(8)) null else textAlign, if (d(9)) TextUnit.Unspecified else TextUnit(lineHeight),
                if (d(10)) TextOverflow.Clip else TextOverflow(overflow), d(11) || softWrap, if (d(12)) Int.MAX_VALUE else maxLines,
                if (d(13)) null else onTextLayout as ((TextLayoutResult) -> Unit)?, if (d(14)) 1f else alpha,
            )
        }
        (block as (Composer, Int) -> Unit)(composer, 0)
    }

    /** The same with the colour unboxed, as the watchlist add page's tags call it. */
    fun label(
        text: String, modifier: Modifier?, color: Long, fontSize: Int, fontStyle: FontStyle?, fontWeight: FontWeight?, letterSpacing: Long,
        textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
        onTextLayout: Function1<*, *>?, alpha: Float, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = render(text, modifier, Color(color.toULong()), fontSize, fontStyle, fontWeight, letterSpacing, textDecoration, textAlign, lineHeight,
        overflow, softWrap, maxLines, onTextLayout, alpha, composer, changed, changed1, default)
}
