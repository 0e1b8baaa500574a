package widget

/** Lowered material3 `Text(...)` with its auto-size argument ([app.ui.dialog.DialogContent]) as the dashboard's post card calls it. */
fun text(
    text: Any?, modifier: androidx.compose.ui.Modifier?, color: Long, fontSize: Long, fontStyle: androidx.compose.ui.text.font.FontStyle?,
    fontWeight: androidx.compose.ui.text.font.FontWeight?, fontFamily: androidx.compose.ui.text.font.FontFamily?, letterSpacing: Long,
    textDecoration: androidx.compose.ui.text.style.TextDecoration?, textAlign: androidx.compose.ui.text.style.TextAlign?,
    lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Function1<*, *>?,
    style: androidx.compose.ui.text.TextStyle?, autoSize: Float, composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int, default: Int,
) = app.ui.dialog.DialogContent(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
    textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, autoSize, composer, changed, changed1, default)
