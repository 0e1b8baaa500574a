/*
 * A three-argument composable lambda object that takes a label scope, a Composer and change flags.
 * It skips its group when the flags mark the scope as unchanged and the Composer is skipping.
 * Otherwise it reads the label text through the Composer, throws IllegalStateException on blank
 * text, and passes the text with its stored settings to drawLabel.
 */
package app.ui.focus

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.colors.ColorValue
import kotlin.jvm.internal.Lambda

class FocusLabelContent(
        val label: (Composer, Int) -> String,
        val enabled: Boolean,
        val modifier: Modifier,
        val content: @Composable ColorValue.() -> Unit,
        val onDismiss: () -> Unit
    ) : Lambda<Unit>(3), Function3<LabelScope, Composer, Int, Unit> {
        override fun invoke(maxWidth: LabelScope, composer: Composer, changed: Int) {
            var dirty = changed
            if ((dirty and 0x6) == 0) {
                // When the scope's change bits under 0x6 are unset, composer.changed fills them in
                // as 0x4 for changed or 0x2 for unchanged.
                dirty = dirty or if (composer.changed(maxWidth)) 0x4 else 0x2
            }
            if ((dirty and 0x13) == 0x12 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val text = label(composer, 0)
                if (text.isBlank()) {
                    error("Label must not be blank")
                }
                // Only the scope's flag bits are forwarded: (dirty shl 6) and 0x380 moves bits
                // 0x2, 0x4 and 0x8 to 0x80, 0x100 and 0x200, so dirty 0x4 becomes 0x100.
                drawLabel(
                    label = text,
                    enabled = enabled,
                    maxWidth = maxWidth,
                    modifier = modifier,
                    content = content,
                    onDismiss = onDismiss,
                    composer = composer,
                    changed = dirty shl 6 and 0x380
                )
            }
        }
    }
