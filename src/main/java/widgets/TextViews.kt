/*
 * Makes the banner module's ellipsized text composable reachable through the widgets.TextViews
 * object.
 */
package widgets

/** Lowered [app.banner.EllipsizedText] under the name the home dashboard's position rows import. */
object TextViews {
    /**
     * Hands all 21 arguments, including the composer and the changed, changed1 and default ints,
     * unchanged and in the same order to app.banner.EllipsizedText, and returns its result; the
     * suppression only silences the naming warning about the capitalized function name.
     */
    @Suppress("FunctionName")
    fun EllipsizedText(
        text: String, modifier: androidx.compose.ui.Modifier?, color: Long, fontStyle: androidx.compose.ui.text.font.FontStyle?,
        fontWeight: androidx.compose.ui.text.font.FontWeight?, fontFamily: androidx.compose.ui.text.font.FontFamily?,
        letterSpacing: Long, textDecoration: androidx.compose.ui.text.style.TextDecoration?,
        textAlign: androidx.compose.ui.text.style.TextAlign?, lineHeight: Long, softWrap: Boolean, maxLines: Int,
        textStyle: androidx.compose.ui.text.TextStyle?, fontSize: Long, minFontSize: Long, fontSizeScale: Float,
        contentAlpha: Float, composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int, default: Int,
    ) = app.banner.EllipsizedText(text, modifier, color, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
        textAlign, lineHeight, softWrap, maxLines, textStyle, fontSize, minFontSize, fontSizeScale, contentAlpha, composer,
        changed, changed1, default)
}
