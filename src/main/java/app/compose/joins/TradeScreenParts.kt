package app.trade.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.base.state.RequestState
import app.coroutine.StringResourceUtil
import app.trade.ui3.TradeParamQuantityStepper
import app.trade.ui3.TradeParamSelector
import app.util.NumberFormatUtils
import com.jaltaren.am.trade.FinishSharesAction
import com.jaltaren.trading.R
import java.math.BigDecimal
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import orderutil.PriceMath
import trade.delegate.TradeDelegateBase
import trade.delegate.TradeDelegateShares
import trade.order.validation.DecimalScaler

// The shares ticket's parts its screen (TradeComponents.kt, TradeScreenLambda.kt) calls, written from those calls.

val CardPadding: Dp = 16.dp

@Composable
fun TradeText(text: String, bold: Boolean) = Text(text, fontWeight = if (bold) FontWeight.Bold else null)

/** The ticket's top bar: back ([onBack]) and the contract. */
@Composable
internal fun TradeTopBar(viewModel: TradeDelegateShares, onBack: FinishSharesAction) {
    Row(Modifier.fillMaxWidth()) {
        TextButton(onBack) { Text("<") }
        Text(if (viewModel.hasSpec()) viewModel.getTitle() ?: viewModel.quote.seriesCode else "", Modifier.padding(12.dp))
    }
}

/** The contract and its settlement currency over the rows. */
@Composable
fun TradeOrderSummary(viewModel: TradeDelegateBase) {
    if (viewModel.hasSpec()) TradeText("${viewModel.quote.instrumentCode} ${viewModel.quote.currency}", true)
}

/** Over the submit button: the contract's tick. */
@Composable
fun TradeSubmitBar(viewModel: TradeDelegateBase) {
    if (viewModel.hasSpec()) tickSizeLabel(viewModel.quote.tickSize, true)?.let { TradeText(it, false) }
}

/** Buy or sell: [buy] selected, [onChange] with true for buy. */
@Composable
fun TradeSideSelector(buy: Boolean, modifier: Modifier, onChange: (Boolean) -> Unit) {
    TabRow(if (buy) 0 else 1, modifier) {
        Tab(buy, { onChange(true) }, text = { Text(stringResource(R.string.td_buy)) })
        Tab(!buy, { onChange(false) }, text = { Text(stringResource(R.string.td_sell)) })
    }
}

/** The price rows of the order type chosen: none for market, the trigger for stop types, else the limit price. */
@Composable
fun renderOrderType(viewModel: TradeDelegateBase) {
    val type = viewModel.getSelectedExpiry().orderType
    if ("M" == type || !viewModel.hasSpec()) return
    val modifier = Modifier.fillMaxWidth().padding(horizontal = CardPadding)
    val decimals = viewModel.quote.decimalPoint
    val tick = viewModel.quote.tickSize
    if ("S" == type || "S!" == type) {
        TradeParamQuantityStepper(stringResource(R.string.td_stop_price), { viewModel.triggerText = it; viewModel.onStateChanged() },
            { viewModel.triggerText = stepDown(viewModel.triggerText, tick); viewModel.onStateChanged() },
            { viewModel.triggerText = PriceMath.stepUpPrice(number(viewModel.triggerText), viewModel.quote).toPlainString(); viewModel.onStateChanged() },
            modifier, true, viewModel.triggerText, false, null, null, null, decimals, 0)
    } else {
        TradeParamQuantityStepper(stringResource(R.string.td_limit_price), { viewModel.priceText = it; viewModel.onStateChanged() },
            { viewModel.priceText = stepDown(viewModel.priceText, tick); viewModel.onStateChanged() },
            { viewModel.priceText = PriceMath.stepUpPrice(number(viewModel.priceText), viewModel.quote).toPlainString(); viewModel.onStateChanged() },
            modifier, true, viewModel.priceText, false, null, null, null, decimals, 0)
    }
}

private fun number(text: String): BigDecimal = NumberFormatUtils.parseDecimal(text) ?: BigDecimal.ZERO

private fun stepDown(text: String, step: BigDecimal) = DecimalScaler.stepDown(number(text), step).toPlainString()

/** The GTD date row: the date chosen; a tap opens the date picker ([onPick]). */
@Composable
fun GtdExpiryRow(viewModel: TradeDelegateShares, onPick: () -> Unit) {
    app.trade.ui3.showDateRow(viewModel.expiryText, onPick)
}

/** The selectors' fixed trailing parts. */
object TradeScreenSingletons {
    val selectorTrailing: @Composable () -> Unit = { Text(">") }
    val sessionTrailing: @Composable () -> Unit = { Text(">") }
    val symbolContent get() = selectorTrailing
    val openCloseContent get() = selectorTrailing
}

/** The quantity typed (kind 1). */
class QuantityChangeFunction(private val viewModel: TradeDelegateShares, private val kind: Int) : (String) -> Unit {
    override fun invoke(text: String) {
        viewModel.quantityText = text
        viewModel.updateTotal()
    }
}

/** The quantity one lot up (kind 1) or down (kind 2). */
class IncrementFunction(private val viewModel: TradeDelegateShares, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val lot = viewModel.getLimitPrice()
        val quantity = number(viewModel.quantityText)
        viewModel.quantityText = (if (kind == 2) PriceMath.decreaseQuantity(quantity, lot) else PriceMath.increaseQuantity(quantity, lot, null)).toPlainString()
        viewModel.updateTotal()
    }
}

/** A parameter row's heading. */
class ParamHeader(val title: String)

// The shares delegate as its ticket reads it.
val TradeDelegateShares.uiState: StateFlow<RequestState>
    get() = MutableStateFlow(if (isValid) RequestState.Loading else RequestState.Idle)
fun TradeDelegateShares.getOrderSide(): Boolean = ready
fun TradeDelegateShares.isReadOnly(): Boolean = !hasSpec()
fun TradeDelegateShares.getHeader() = ParamHeader(getSelectedExpiry().orderTypeDesc)
fun TradeDelegateShares.getSubtitle(): String = StringResourceUtil.getString(R.string.td_quantity)
fun TradeDelegateShares.getAmount(): String = quantityText
fun TradeDelegateShares.getLabel(): String = StringResourceUtil.getString(R.string.td_validity)
/** Open/close applies to the products that hold positions, not shares. */
fun TradeDelegateShares.isValid(): Boolean = side != 'E'

/** A text of the tickets by its resource id ([app.trade.common.TradeConstants]). */
fun app.global.GlobalValue.Companion.get(id: Int): String = StringResourceUtil.getString(id)

// The theme's colours and styles under the tickets' names.
val app.block.ThemeScheme.captionStyle: androidx.compose.ui.text.TextStyle get() = body2
val app.block.SurfaceColors.blueBgPrimaryStart: androidx.compose.ui.graphics.Color get() = primary
/** The currency the order settles in, once the contract's spec is loaded. */
val TradeDelegateShares.settlementCurrency: String get() = if (hasSpec()) quote.currency else ""
