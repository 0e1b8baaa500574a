/*
 * Forwards a text call from the alert detail form's labels to Texts.text, with every argument
 * passed in the same order. The defaults are left to the callee's reading of [mask].
 */
package theme

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

/** Lowered material3 `Text(...)` ([app.compose.joins.Texts]) as the alert detail form's labels call it (`mask`: the defaults). */
object ThemeText {
    /**
     * Seventeen value parameters need two changed words, changed and changed1, because Compose
     * packs a few flag bits per parameter into each Int. Both go through unchanged along with the
     * mask.
     */
    fun text(
        text: Any?, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Function1<*, *>?, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = Texts.text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
        lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, mask)
}
