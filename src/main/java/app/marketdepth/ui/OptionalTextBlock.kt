/*
 * Shows text followed by an optional smaller-font suffix as a single AnnotatedString, and passes
 * weight on to TextKt.Text.
 */
package app.marketdepth.ui

import app.block.TextKt
import layout.ComposeUtils
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle

class OptionalTextBlock(
    val weight: Float,
    val text: String,
    val optionalText: String?,
) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        // The text is rebuilt for any flags other than 2 under the mask, or whenever the composer
        // is not skipping; otherwise the earlier output is kept.
        if ((p2 and 0b1011) != 2 || !p1.skipping) {
            val builder = AnnotatedString.Builder()
            builder.append(text)
            // A null optionalText yields the plain text with no styled span.
            if (optionalText != null) {
                // The optional part is appended in a smaller font.
                val index = builder.pushStyle(SpanStyle(fontSize = ComposeUtils.sp(12)))
                try {
                    builder.append(optionalText)
                } finally {
                    // Popping in finally closes the style even if append throws, so the builder's
                    // style stack is balanced before toAnnotatedString.
                    builder.pop(index)
                }
            }
            TextKt.Text(
                builder.toAnnotatedString(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, null, weight, p1, 0, 0, 262142,
            )
        } else {
            p1.skipToGroupEnd()
        }
    }
}
