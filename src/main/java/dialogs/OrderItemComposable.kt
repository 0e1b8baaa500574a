package dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.amend.TradeParamFields
import com.jaltaren.trading.R

/**
 * The cancel-all reminder (CancelAllReminderDialog's content, written from its call): how many orders' cancel requests
 * were submitted, and a button that closes it. (`app.ui.view.ViewUtils.OrderItemComposable` is its lowered form.)
 */
@Composable
fun OrderItemComposable(count: Int, onDismiss: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(stringResource(R.string.td_cancel_all_reminder, count))
        TextButton(onClick = onDismiss) { Text(stringResource(TradeParamFields.td_confirm)) }
    }
}
