/*
 * Forwards ProvideTextStyle and Text calls unchanged to the app.block helpers, including the
 * composer and the changed and default masks. The callee decides which parameters take defaults.
 * Colour, font size, letter spacing and line height travel as packed Long values, and overflow
 * travels as an Int.
 */
package OoooO0O

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.text.TextStyle

/** material3's `TextKt` under its obfuscated name: `OooO00o(style, content)` is a lowered `ProvideTextStyle`. */
object o00O0O0o_2 {
    /**
     * The style applies to the text inside content; the composer and changed bits pass through
     * untouched.
     */
    fun OooO00o(style: TextStyle, content: ComposableLambda, composer: Composer, changed: Int) =
        app.block.ProvideTextStyle(style, content, composer, changed)

    /** A lowered `Text(...)` (app.block.Text's parameters). */
    fun OooO0O0(
        text: Any?, modifier: androidx.compose.ui.Modifier?, color: Long, fontSize: Long, fontStyle: androidx.compose.ui.text.font.FontStyle?,
        fontWeight: androidx.compose.ui.text.font.FontWeight?, fontFamily: androidx.compose.ui.text.font.FontFamily?, letterSpacing: Long,
        textDecoration: androidx.compose.ui.text.style.TextDecoration?, textAlign: androidx.compose.ui.text.style.TextAlign?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Function1<*, *>?, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = app.block.Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
        lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default)
}
