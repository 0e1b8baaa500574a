/*
 * Forwards a text call with all twenty-one arguments, unchanged and in the same order, to
 * OoooO0O.o00O0O0o_2.OooO0O0. No default or conversion is applied on the way, so the caller's
 * values and masks decide everything.
 */
package textui

/** Lowered material3 `Text(...)` as the trade rows call it (`TradeDateRow`): [OoooO0O.o00O0O0o_2.OooO0O0]. */
object TextComposables {
    /**
     * Colour, font size, letter spacing and line height arrive as raw Longs, and text is untyped.
     * The two changed words and the default mask pass straight through, since no bit is read here.
     */
    fun text(
        text: Any?, modifier: androidx.compose.ui.Modifier?, color: Long, fontSize: Long, fontStyle: androidx.compose.ui.text.font.FontStyle?,
        fontWeight: androidx.compose.ui.text.font.FontWeight?, fontFamily: androidx.compose.ui.text.font.FontFamily?, letterSpacing: Long,
        textDecoration: androidx.compose.ui.text.style.TextDecoration?, textAlign: androidx.compose.ui.text.style.TextAlign?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Function1<*, *>?, style: androidx.compose.ui.text.TextStyle?,
        composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int, default: Int,
    ) = OoooO0O.o00O0O0o_2.OooO0O0(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
        textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default)
}
