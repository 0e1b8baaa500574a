/*
 * Maps two entry names for alpha-drawn text onto app.text.AlphaText. text forwards there directly,
 * and render calls text with the same arguments, so both draw identically. The file also
 * re-exports text.LabelText under the widgets package.
 */
package widgets

/** Lowered `Text(...)` with an alpha, as the order history row calls it ([app.text.AlphaText]). */
object TextComposables {
    /**
     * Every parameter passes through in its original position. The flag words changed, changed1
     * and default therefore keep their bit meanings when AlphaText reads them. Any parameter
     * added, removed or reordered here has to match AlphaText's list exactly, because those bit
     * positions follow the parameter order. render relies on this too, since it only repeats the
     * same list into this method.
     */
    fun text(
        text: Any?, modifier: androidx.compose.ui.Modifier?, color: Long, fontSize: Long, fontStyle: androidx.compose.ui.text.font.FontStyle?,
        fontWeight: androidx.compose.ui.text.font.FontWeight?, fontFamily: androidx.compose.ui.text.font.FontFamily?, letterSpacing: Long,
        textDecoration: androidx.compose.ui.text.style.TextDecoration?, textAlign: androidx.compose.ui.text.style.TextAlign?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Function1<*, *>?,
        style: androidx.compose.ui.text.TextStyle?, alpha: Float, composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int, default: Int,
    ) = app.text.AlphaText(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
        lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, alpha, composer, changed, changed1, default)

    /** The same as the working order row calls it ([typography.StyledText]). */
    fun render(
        text: Any?, modifier: androidx.compose.ui.Modifier?, color: Long, fontSize: Long, fontStyle: androidx.compose.ui.text.font.FontStyle?,
        fontWeight: androidx.compose.ui.text.font.FontWeight?, fontFamily: androidx.compose.ui.text.font.FontFamily?, letterSpacing: Long,
        textDecoration: androidx.compose.ui.text.style.TextDecoration?, textAlign: androidx.compose.ui.text.style.TextAlign?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Function1<*, *>?,
        style: androidx.compose.ui.text.TextStyle?, alpha: Float, composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int, default: Int,
    ) = text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
        lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, alpha, composer, changed, changed1, default)
}

/** Lowered `AppText(...)` ([text.LabelText]) under the name the watchlist add page's tags import. */
typealias LabelText = text.LabelText
