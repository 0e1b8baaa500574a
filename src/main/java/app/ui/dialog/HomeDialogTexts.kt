/*
 * DialogContent passes all its arguments, including autoSize and every flag word, unchanged to
 * Texts.label in app.compose.joins. ScrollbarSpacer draws a material3 HorizontalDivider inside the
 * given composer.
 */
package app.ui.dialog

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/** Lowered material3 `Text(...)` with its auto-size argument, as the home dashboard's title calls it. */
@Suppress("FunctionName")
fun DialogContent(
    text: Any?, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: androidx.compose.ui.text.font.FontStyle?,
    fontWeight: androidx.compose.ui.text.font.FontWeight?, fontFamily: androidx.compose.ui.text.font.FontFamily?, letterSpacing: Long,
    textDecoration: androidx.compose.ui.text.style.TextDecoration?, textAlign: androidx.compose.ui.text.style.TextAlign?,
    lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Function1<*, *>?,
    style: TextStyle?, autoSize: Float, composer: Composer, changed: Int, changed1: Int, default: Int,
) = app.compose.joins.Texts.label(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
    textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, autoSize, composer, changed, changed1, default)

/** Lowered material3 `HorizontalDivider(modifier, thickness, color)` between the dashboard's trending rows. */
@Suppress("FunctionName", "UNCHECKED_CAST", "UNUSED_PARAMETER")
fun ScrollbarSpacer(thickness: Float, changed: Int, default: Int, color: Long, modifier: Modifier, composer: Composer) {
    // Only modifier reaches the divider, so it draws at HorizontalDivider's own default thickness
    // and colour. The thickness, color and flag arguments go unused. The block runs through the
    // cast with changed 0.
    val block: @androidx.compose.runtime.Composable () -> Unit = { androidx.compose.material3.HorizontalDivider(modifier) }
    (block as (Composer, Int) -> Unit)(composer, 0)
}
