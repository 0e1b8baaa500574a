package app.alert.content

import alert.bean.SaveState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.alert.ui.PriceAlertViewModel
import com.jaltaren.trading.R

/**
 * The price-alert form (written from its caller, PriceAlertContentLambda): price type, condition, alert price,
 * recurring with its repeat interval, expiry date and remarks from [viewModel]; [onSubmit] checks and sends it, [onSaved] runs once the server kept it.
 */
@Suppress("UNCHECKED_CAST")
fun AlertScreen(viewModel: PriceAlertViewModel, onBack: () -> Unit, onSubmit: () -> Unit, onSaved: () -> Unit, onPickDate: () -> Unit, composer: Composer, changed: Int) {
    val block: @Composable () -> Unit = { AlertForm(viewModel, onBack, onSubmit, onSaved, onPickDate) }
    (block as (Composer, Int) -> Unit)(composer, 0)
}

/**
 * The form as the first commit's section restart (TradeParamRowLauncher) calls it: [onBack] closes it, [onSubmit] checks and
 * sends the alert, [onPickDate] opens the expiry date's picker.
 */
@Suppress("UNUSED_PARAMETER")
internal fun AlertFormSection(
    modifier: Modifier, viewModel: PriceAlertViewModel, onBack: param.ParamClickAction, onSubmit: com.jaltaren.trading.alert.SubmitPriceAlertAction,
    onPickDate: com.jaltaren.trading.alert.ShowDatePickerFunction, composer: Composer, changed: Int,
) = AlertScreen(viewModel, onBack, onSubmit, {}, onPickDate, composer, changed)

@Composable
private fun AlertForm(viewModel: PriceAlertViewModel, onBack: () -> Unit, onSubmit: () -> Unit, onSaved: () -> Unit, onPickDate: () -> Unit) {
    val state = viewModel.priceStore.collectAsState().value
    LaunchedEffect(state) { if (state != SaveState.Idle) onSaved() }
    Column(Modifier.padding(16.dp)) {
        val page = LocalContext.current as? com.jaltaren.trading.alert.PriceAlertActivity // the first commit's top bar: trade code, series, back
        if (page != null) PriceAlertContentLambda(viewModel, com.jaltaren.trading.alert.ClosePriceAlertAction(page)).invoke(currentComposer, 0)
        else TextButton(onClick = onBack) { Text("<") }
        Text(stringResource(R.string.td_alert_trigger))
        Choices(viewModel.alertTypeOptions, viewModel.selectedAlertType) { TriggerSelectRef(viewModel).invoke(it) } // the price type's live price fills the price
        Text(stringResource(R.string.td_alert_condition))
        Choices(viewModel.alertConditionOptions, viewModel.selectedCondition)
        OutlinedTextField(viewModel.priceInput.value, viewModel::setPriceInput, label = { Text(stringResource(R.string.td_alert_alert_price)) })
        Row {
            Text(stringResource(R.string.td_alert_recurring))
            Switch(viewModel.isChecked.value == true, DirectionToggleFunction(1, viewModel, PriceAlertViewModel::class.java, "onRecurringChecked", "onRecurringChecked(Z)V", 0))
        }
        if (viewModel.isChecked.value == true) {
            OutlinedTextField(viewModel.durationPicker.intValue.toString(), viewModel::setDuration, label = { Text(stringResource(R.string.td_alert_repeats_every)) })
            val units = listOf(R.string.td_alert_min, R.string.td_alert_hour, R.string.td_alert_day).map { stringResource(it) }
            Choices(viewModel.timeUnits.mapIndexed { i, unit -> RadioGroupBean(unit, units[i]) }, viewModel.selectedTimeUnit)
        }
        TextButton(onClick = onPickDate) { Text(stringResource(R.string.td_alert_expiration_date) + " " + viewModel.currentDate.value) }
        OutlinedTextField(viewModel.notes.value, SetPriceTextRef(1, viewModel, PriceAlertViewModel::class.java, "setNotes", "setNotes(Ljava/lang/String;)V", 0), label = { Text(stringResource(R.string.td_alert_remarks)) })
        Button(onClick = onSubmit) { Text(stringResource(if (viewModel.isSubscribed) R.string.td_alert_update else R.string.td_alert_create)) }
    }
}

@Composable
private fun <T> Choices(options: List<RadioGroupBean<T>>, selected: MutableState<T>, onSelect: (RadioGroupBean<T>) -> Unit = { selected.value = it.item }) {
    Row {
        options.forEach { option ->
            Row(Modifier.selectable(option.item == selected.value) { onSelect(option) }) {
                RadioButton(option.item == selected.value, { onSelect(option) })
                Text(option.label)
            }
        }
    }
}
