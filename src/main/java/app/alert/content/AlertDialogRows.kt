package app.alert.content

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import app.compose.joins.content

// The alert dialogs' rows (written from TradeDialogs' calls).

/** Lowered `TradeInfoRow(label, value, spacing)`: a label and its value on one line. */
@Suppress("UNUSED_PARAMETER")
fun TradeInfoRow(label: String, value: String, spacing: Float, composer: Composer, changed: Int) = composer.content {
    Row(Modifier.fillMaxWidth()) {
        Text(label)
        Spacer(Modifier.weight(1f))
        Text(value)
    }
}

/** Where the remarks row's text goes. */
fun interface RemarkHolder {
    fun onRemarkChange(remark: String)
}

/** The remarks row's field: the text goes to [holder]; done hides the keyboard and leaves the field. */
class RemarkInputContent(
    val remark: String, val holder: RemarkHolder, val keyboard: SoftwareKeyboardController?, val focus: FocusManager,
) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = composer.content {
        OutlinedTextField(
            remark, holder::onRemarkChange, Modifier.fillMaxWidth(),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { keyboard?.hide(); focus.clearFocus() }),
        )
    }
}
