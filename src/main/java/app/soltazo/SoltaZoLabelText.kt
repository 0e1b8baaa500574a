/*
 * Renders a label as one annotated string: the prefix, followed by the value in its own span style
 * when there is a value. The result goes to DialogText.text with the given weight. Recomposition
 * is skipped when the changed bits equal 2 under the 0xB mask and the composer is skipping.
 */
package app.soltazo

import app.compose.joins.getSkipping
import kotlin.jvm.internal.Lambda
import layouts.SpacerLayouts
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.AnnotatedString
import app.soltazo.SpanStyle
import app.soltazo.DialogText

class SoltaZoLabelText(
    val weight: Float,
    val prefix: String,
    val value: String?,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xB) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd()
        } else {
            DialogText.text(
                AnnotatedString.Builder().apply {
                    append(prefix)
                    // A null value leaves only the prefix, with no span pushed.
                    value?.let { text ->
                        // The optional value is appended with a 12sp font size.
                        val index = pushStyle(
                            SpanStyle(
                                0L, SpacerLayouts.sp(12), null, null, null, null, null, 0L,
                                null, null, null, 0L, null, null, 65533,
                            ),
                        )
                        // The finally pops the pushed style even if append throws, so the
                        // builder's style stack stays balanced.
                        try {
                            append(text)
                        } finally {
                            pop(index)
                        }
                    }
                }.toAnnotatedString(),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, null, weight, composer, 0, 0, 262142,
            )
        }
    }
}
