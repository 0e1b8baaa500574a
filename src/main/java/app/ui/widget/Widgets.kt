/*
 * Thin wrappers around Compose text and Material 3 dialog APIs; each forwards its arguments with
 * fixed defaults and holds no state. The dialog's confirm button only calls onConfirm, so the
 * caller must stop showing the dialog itself.
 */
package app.ui.widget

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.window.DialogProperties

/** A text field's input shown as typed. */
class DefaultTextTransformation : VisualTransformation {
    /**
     * The identity mapping keeps cursor and selection offsets unchanged, since the shown text
     * equals the input.
     */
    override fun filter(text: AnnotatedString) = TransformedText(text, OffsetMapping.Identity)
}

/** A text faded to [alpha]. */
@Composable
fun FadedText(text: String, fontSize: TextUnit = TextUnit.Unspecified, alpha: Float = 1f) =
    Text(text, Modifier.alpha(alpha), fontSize = fontSize)

/** A message with one confirm button. */
@Composable
fun MessageDialog(onDismissRequest: () -> Unit, text: String, confirmText: String, onConfirm: () -> Unit, properties: DialogProperties = DialogProperties()) =
    AlertDialog(onDismissRequest, { TextButton(onConfirm) { Text(confirmText) } }, text = { Text(text) }, properties = properties)
