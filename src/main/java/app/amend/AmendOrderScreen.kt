package app.amend

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jaltaren.trading.R

/**
 * The amend screen (`AmendOrderContent`): the order's quantity and the prices its type lets the user change,
 * the amend button, and the confirmation shown before amending when the user keeps it on.
 */
@Composable
fun RenderOrderAlert(
    viewModel: AmendOrderViewModel,
    onAmendClick: () -> Unit,
    showAmendConfirm: Boolean,
    showAmendLoader: Boolean,
    onDismissClick: () -> Unit,
    onConfirmClick: () -> Unit,
    onDismissDialog: () -> Unit,
) {
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stringResource(R.string.td_amend_order))
        Text(viewModel.amendSpecBean.params.seriesCode + " #" + viewModel.amendSpecBean.params.orderId)
        AmendField(R.string.td_quantity, viewModel.bidPriceState)
        if (viewModel.askAllowed) AmendField(R.string.td_limit_price, viewModel.askPriceState)
        if (viewModel.bidAllowed) AmendField(R.string.td_stop_price, viewModel.lastPriceState)
        if (viewModel.lastAllowed) AmendField(R.string.td_stop_limit_price, viewModel.midPriceState)
        Button(onClick = onAmendClick, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.td_amend))
        }
        TextButton(onClick = onDismissDialog, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.td_cancel)) }
    }
    if (showAmendConfirm) {
        AlertDialog(
            onDismissRequest = onDismissClick,
            title = { Text(stringResource(R.string.td_amend_order)) },
            confirmButton = { Button(onClick = onConfirmClick, content = AmendOrderComposables.novaButtonComposableLambda) },
            dismissButton = { TextButton(onClick = onDismissClick) { Text(stringResource(R.string.td_cancel)) } },
        )
    }
}

@Composable
private fun AmendField(label: Int, state: MutableState<String>) {
    OutlinedTextField(value = state.value, onValueChange = { state.value = it }, label = { Text(stringResource(label)) },
        modifier = Modifier.fillMaxWidth())
}
