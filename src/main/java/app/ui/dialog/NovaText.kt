/*
 * Two drawing helpers that run in a given composer. NovaText dims TextKt.Text through an alpha
 * modifier. Bit 17 of default selects alpha 1f, and default is masked with 0x1ffff so only bits 0
 * to 16 reach TextKt.Text. For example, default = 0x20001 gives alpha 1f and passes 0x1.
 * DashedBorder draws a dashed horizontal line across the full width.
 */
package app.ui.dialog

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.block.TextKt
import app.compose.joins.content

/** Lowered app text: material3 `Text` (app.block's join) with an [alpha] for dimmed labels; a set bit of [default] takes that parameter's default. */
fun NovaText(
    text: Any?, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
    fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?,
    lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Function1<*, *>?,
    style: TextStyle?, alpha: Float, composer: Composer, changed: Int, changed1: Int, default: Int,
) = TextKt.Text(text, (modifier ?: Modifier).alpha(if (default and (1 shl 17) != 0) 1f else alpha), color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
    textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed,
    changed1, default and 0x1ffff)

/** Lowered dashed divider: a full-width dashed line ([color], [width] in dp, [intervals], [phase]; 0/null: the defaults). */
@Suppress("UNUSED_PARAMETER")
fun DashedBorder(modifier: Modifier, color: Long, width: Float, intervals: FloatArray?, phase: Float, composer: Composer, changed: Int) =
    composer.content {
        // A color of 0 means unset, and the line then uses the current MaterialTheme onBackground
        // at 30 % alpha. Any other long is read as packed Color bits.
        val lineColor = if (color == 0L) MaterialTheme.colorScheme.onBackground.copy(alpha = 0.3f) else Color(color.toULong())
        // A width of 0 becomes 1 dp. The same Dp sets both the canvas height and the stroke width,
        // so the line fills the canvas exactly.
        val stroke = (if (width == 0f) 1f else width).dp
        Canvas(modifier.fillMaxWidth().height(stroke)) {
            // The line runs along the vertical middle. Null intervals fall back to 10 px dashes
            // with 10 px gaps, shifted by phase.
            drawLine(lineColor, Offset(0f, size.height / 2), Offset(size.width, size.height / 2), stroke.toPx(),
                pathEffect = PathEffect.dashPathEffect(intervals ?: floatArrayOf(10f, 10f), phase))
        }
    }
