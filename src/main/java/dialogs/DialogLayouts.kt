package dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import app.compose.joins.content
import com.jaltaren.trading.R

/** Lowered dialogs under the names the screens call them by. */
object DialogLayouts {
    /** A dialog with [title] and OK: OK runs [onConfirm], dismissing runs [onDismiss]. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun titledDialog(title: Function2<*, *, *>, onDismiss: Function0<*>, onConfirm: Function0<*>, composer: Composer, changed: Int, default: Int) =
        composer.content {
            AlertDialog(
                onDismissRequest = { onDismiss() },
                confirmButton = { TextButton({ onConfirm() }) { Text(stringResource(R.string.lg_ok)) } },
                title = { (title as (Composer, Int) -> Unit)(currentComposer, 0) },
            )
        }
}
