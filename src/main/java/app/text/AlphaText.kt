/*
 * Two AlphaText overloads dim text against the current content colour. The composable one copies
 * LocalContentColor with alpha replaced, not multiplied, and passes it as Text's colour. So a
 * content colour at full opacity and alpha 0.6 draws at 0.6. The other takes Text's full parameter
 * list plus alpha and runs app.block.Text in the caller's composer.
 */
package app.text

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/** A text in the content colour at [alpha] (secondary lines). */
@Composable
fun AlphaText(
    text: String, modifier: Modifier = Modifier, fontSize: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip, maxLines: Int = Int.MAX_VALUE, alpha: Float, fontWeight: FontWeight? = null,
) = Text(text, modifier, LocalContentColor.current.copy(alpha = alpha), fontSize, fontWeight = fontWeight, overflow = overflow, maxLines = maxLines)

/** Lowered `AlphaText(...)`: app.block.Text's parameters, then [alpha]; the text in the content colour at [alpha]. */
@Suppress("UNCHECKED_CAST")
fun AlphaText(
    text: Any?, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
    fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?,
    lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Function1<*, *>?,
    style: TextStyle?, alpha: Float, composer: Composer, changed: Int, changed1: Int, default: Int,
) {
    // Only LocalContentColor is replaced here, and only inside this block. The explicit color
    // argument is still forwarded to app.block.Text.
    val block: @Composable () -> Unit = {
        CompositionLocalProvider(LocalContentColor provides LocalContentColor.current.copy(alpha = alpha)) {
            // currentComposer here is the caller's composer, the one the block runs with. Changed
            // flags go as 0, 0, and default is passed through unchanged.
            app.block.Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
                textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, currentComposer, 0, 0, default)
        }
    }
    (block as (Composer, Int) -> Unit)(composer, 0)
}
