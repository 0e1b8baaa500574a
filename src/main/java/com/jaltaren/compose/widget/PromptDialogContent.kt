/*
 * Renders a prompt dialog's body as a composable lambda. It reads the wrapped NovaPromptDialog's
 * fields and maps its integer alignment codes to TextAlign. It then passes them to fieldSection,
 * together with click handlers bound to the same dialog and the current Composer. When the changed
 * flags match and the composer is skipping, the whole group is skipped instead.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jaltaren.compose.widget

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.style.TextAlign
import app.ui.dialog.fieldSection

class PromptDialogContent(val dialog: NovaPromptDialog) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Recomposition is skipped only when the masked changed bits equal 2 and the composer
        // allows skipping; otherwise the dialog fields are read again.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val icon = dialog.iconId
            val title = dialog.title
            val message = dialog.message
            val positiveText = dialog.positiveText
            val negativeText = dialog.negativeText
            val reverseBtn = dialog.reverseBtn
            val titleMaxLine = dialog.titleMaxLines
            // Dialog alignment codes: 2 = start, 3 = end, anything else = centered
            val titleAlign = dialog.titleAlign.let {
                when (it) {
                    2 -> TextAlign.Start
                    3 -> TextAlign.End
                    else -> TextAlign.Center
                }
            }
            val messageAlign = dialog.messageAlign.let {
                when (it) {
                    2 -> TextAlign.Start
                    3 -> TextAlign.End
                    else -> TextAlign.Center
                }
            }
            // The alignments are passed as their raw Int through TextAlign.value, so a title code
            // of 3 arrives as the End value.
            fieldSection(
                icon,
                title,
                message,
                positiveText,
                negativeText,
                PositiveClickHandler(dialog),
                NegativeClickHandler(dialog),
                titleAlign.value,
                messageAlign.value,
                titleMaxLine,
                0,
                reverseBtn,
                composer,
                0,
                0,
            )
        }
    }
}
