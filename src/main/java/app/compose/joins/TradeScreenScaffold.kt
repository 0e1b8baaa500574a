package app.trade.ui3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.jaltaren.trading.R

/**
 * The trade tickets' frame (written from its callers): the top bar, the session banner, the order summary, the
 * scrolling parameter rows, the bottom bar and the submit button, labelled by the side ([buy]) and enabled while
 * the ticket is not busy ([enabled]) and can be submitted ([submittable]).
 */
@Composable
fun TradeScreenScaffold(
    enabled: Boolean,
    topBar: @Composable () -> Unit,
    buy: Boolean,
    submittable: Boolean,
    onSubmit: () -> Unit,
    banner: @Composable () -> Unit,
    summary: @Composable () -> Unit,
    bottomBar: @Composable () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(Modifier.fillMaxSize()) {
        topBar()
        banner()
        summary()
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState()), content = content)
        bottomBar()
        Button(onSubmit, Modifier.fillMaxWidth().padding(16.dp), enabled && submittable) {
            Text(stringResource(if (buy) R.string.td_buy else R.string.td_sell))
        }
    }
}

/** A parameter row: its [label] and [trailing] value; a tap opens its choice ([onClick]). */
@Composable
fun TradeParamSelector(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier,
    trailing: @Composable () -> Unit,
    enabled: Boolean = true,
) {
    Row(modifier.clickable(enabled, onClick = onClick).padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f))
        trailing()
    }
}

/** A number field with minus and plus: [value] typed ([onValueChange]) or stepped ([onMinus], [onPlus]). */
@Composable
fun TradeParamQuantityStepper(
    label: String,
    onValueChange: (String) -> Unit,
    onMinus: () -> Unit,
    onPlus: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    value: String,
    isError: Boolean,
    error: String?,
    hint: String?,
    suffix: String?,
    decimals: Int,
    maxLength: Int,
) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        TextButton(onMinus, enabled = enabled) { Text("-") }
        OutlinedTextField(
            value, onValueChange, Modifier.weight(1f), enabled, label = { Text(label) }, isError = isError,
            placeholder = hint?.let { { Text(it) } }, suffix = suffix?.let { { Text(it) } },
            supportingText = error?.let { { Text(it) } },
            keyboardOptions = KeyboardOptions(keyboardType = if (decimals > 0) KeyboardType.Decimal else KeyboardType.Number),
            singleLine = true,
        )
        TextButton(onPlus, enabled = enabled) { Text("+") }
    }
}

/** Lowered `TradeParamSummary(amount)` (the quantity row's input): the amount's plain text, `--` while none. */
@Suppress("UNCHECKED_CAST")
fun TradeParamSummary(amount: java.math.BigDecimal?, composer: androidx.compose.runtime.Composer?, changed: Int) {
    val block: @Composable () -> Unit = { Text(amount?.toPlainString() ?: "--") }
    (block as (androidx.compose.runtime.Composer, Int) -> Unit)(composer!!, 0)
}

/** The CFD ticket's lowered call of the frame: the submit button enabled while [enabled] (the forex one's slot is `loading`). */
fun TradeScreenScaffold(
    enabled: Boolean, topBar: androidx.compose.runtime.internal.ComposableLambda?, buy: Boolean, submittable: Boolean, onSubmit: () -> Unit,
    banner: androidx.compose.runtime.internal.ComposableLambda?, summary: androidx.compose.runtime.internal.ComposableLambda?,
    bottomBar: androidx.compose.runtime.internal.ComposableLambda?, content: androidx.compose.runtime.internal.ComposableLambda,
    composer: androidx.compose.runtime.Composer, changed: Int,
) = scaffold.TradeScreenScaffold(!enabled, topBar, buy, submittable, onSubmit, banner, summary, bottomBar, content, composer, changed)
