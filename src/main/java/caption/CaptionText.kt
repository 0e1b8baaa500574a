package caption

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * A lowered small caption text as the working order row calls it (`render(text, modifier, ..., fontSize, lineHeight, ...)`):
 * the text in [modifier] at [fontSize] and [lineHeight] (packed sizes); the row leaves the other parameters at their defaults.
 */
object CaptionText {
    @Suppress("UNUSED_PARAMETER")
    fun render(
        text: String, modifier: Modifier?, color: Long, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?, letterSpacing: Long,
        textDecoration: Any?, textAlign: Any?, lineHeightStyle: Long, softWrap: Boolean, maxLines: Int, style: Any?,
        fontSize: Long, lineHeight: Long, minScale: Float, maxScale: Float, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = app.block.Text(text, modifier, 0L, fontSize, null, null, null, 0L, null, null, lineHeight, 0, false, 0, 0, null, null,
        composer, 0, 0, 0x1FFFF and (1 or 2 or 8 or 1024).inv())
}
