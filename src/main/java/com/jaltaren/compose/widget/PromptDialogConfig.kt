/*
 * Describes and draws a prompt's body. PromptDialogConfig carries the icon, the texts, the
 * alignment codes and the button order. PromptDialogContent turns them into a centred column of
 * optional parts above a row of at most two buttons. A null text or a zero icon leaves that part
 * out.
 */
package com.jaltaren.compose.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** What [NovaPromptDialog] shows; alignment codes: 2 = start, 3 = end, else centred. */
class PromptDialogConfig(
    val iconId: Int, val title: String?, val message: String?, val positiveText: String?, val negativeText: String?,
    val titleMaxLines: Int, val titleAlign: Int, val messageAlign: Int, val reverseButtonOrder: Boolean,
)

/**
 * For example, titleAlign 3 gives TextAlign.End, while 0 or any other unlisted code falls back to
 * Center.
 */
private fun align(code: Int) = when (code) { 2 -> TextAlign.Start; 3 -> TextAlign.End; else -> TextAlign.Center }

/** The prompt: icon, title, message, then the negative (button 1) and positive (button 2) buttons. */
@Composable
fun PromptDialogContent(config: PromptDialogConfig, onButton1Click: () -> Unit, onButton2Click: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(20.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // An iconId of 0 means no icon, since 0 is never a valid Android resource id.
        if (config.iconId != 0) Image(painterResource(config.iconId), null)
        config.title?.let {
            Text(it, Modifier.fillMaxWidth(), fontWeight = FontWeight.Bold, textAlign = align(config.titleAlign), maxLines = config.titleMaxLines)
        }
        config.message?.let { Text(it, Modifier.fillMaxWidth().padding(top = 8.dp), textAlign = align(config.messageAlign)) }
        // Pairs each non-null label with its handler. With negativeText null and positiveText
        // "OK", the list holds only the OK button, wired to onButton2Click.
        val buttons = listOfNotNull(config.negativeText?.let { it to onButton1Click }, config.positiveText?.let { it to onButton2Click })
        Row(Modifier.fillMaxWidth().padding(top = 16.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
            // Reversing changes only the on-screen order; each label keeps its own handler.
            for ((text, onClick) in if (config.reverseButtonOrder) buttons.reversed() else buttons) {
                TextButton(onClick) { Text(text) }
            }
        }
    }
}
