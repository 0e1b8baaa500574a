package app.trade.ui2

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.amend.AmendOrderViewModel
import app.amend.TradeParamFields
import app.amend.orderDetail
import app.amend.params
import app.trade.bean.AOSpecItem1
import app.trade.bean.AmendOrderSpecBean
import app.trade.ui3.screenTopBar
import app.ui.view.CharHelper
import com.jaltaren.am.trade.AmendOrderAmendAction
import com.jaltaren.am.trade.AmendOrderCheckAction
import com.jaltaren.am.trade.FinishActivityAction
import com.jaltaren.am.trade.ResetAmendFlagAction
import java.math.BigDecimal

// The amend screen (`OrderPanel.kt`): the parts it calls that no file held, written from their calls, and the
// lowered forms its restart lambdas call, each running the source composable with the caller's composer.

/** The amended order (the summary's Item1) as the panel and its summary read it. */
val AmendOrderViewModel.uiState: AmendOrderSpecBean get() = amendSpecBean
val AmendOrderSpecBean.order: AOSpecItem1 get() = item1
val AmendOrderSpecBean.item: AOSpecItem1 get() = item1
val AOSpecItem1.type: String get() = orderType
val AOSpecItem1.symbol: String get() = seriesCode
val AOSpecItem1.orderTypeText: String get() = orderTypeDesc
val AOSpecItem1.side: Int get() = buySell
val AOSpecItem1.validity: String get() = expiryType
fun AmendOrderViewModel.formattedStopLimitPrice(price: BigDecimal): String = formatPrice(price)

@Composable
fun AmendOrderViewModel.sideText(): String = stringResource(if (isBuy) TradeParamFields.td_buy else TradeParamFields.td_sell)

/** The amend screen's top bar: the title, the order (series and id), back closes the screen. */
@Composable
fun renderAlertContent(viewModel: AmendOrderViewModel, finishAction: FinishActivityAction) {
    val order = viewModel.amendSpecBean.params
    screenTopBar(
        stringResource(TradeParamFields.td_amend_order),
        order.seriesCode + " #" + order.orderId,
        CharHelper.toChar(order.seriesCode),
        finishAction,
        false,
        order.isDelayed
    )
}

/**
 * The amend form: the quantity and the prices the order's type lets the user change, and Amend.
 * It runs the first commit's lowered form, `OrderFormContent`, in the panel's `ConstraintLayout`.
 */
@Composable
fun ConstraintLayoutScope.renderOrderFormContent(viewModel: AmendOrderViewModel, enable: Boolean, onOrderModifyEvent: AmendOrderCheckAction) {
    val tracker = remember { mutableStateOf(Unit, neverEqualPolicy()) }
    OrderFormContent(tracker, this, {}, enable, onOrderModifyEvent, viewModel, 0)(currentComposer, 0)
}

/** The confirmation's title: "amend this buy/sell order" (the lowered `AmendConfirmContent`). */
@Composable
fun renderAmendConfirmContent(viewModel: AmendOrderViewModel) {
    AmendConfirmContent(viewModel)(currentComposer, 0)
}

/** The confirmation's buttons: Yes amends, No closes it (the lowered `TradeScreenContent`). */
@Composable
fun renderTradeScreenContent(onBracketPageGone: ResetAmendFlagAction, onBracketPriceRefresh: AmendOrderAmendAction) {
    TradeScreenContent(onBracketPriceRefresh, onBracketPageGone)()
}

/** The confirmation's summary of the order as amended. */
@Composable
fun renderOrderSummaryContent(viewModel: AmendOrderViewModel, weight: Dp) {
    OrderSummaryContent(viewModel, weight.value)()
}

/** The summary's prices: the quantity and each price of the order's type, "old >> new" where changed. */
@Composable
fun renderOrderPrices(order: AmendOrderViewModel, width: Float) {
    renderQuantityTotalRow(order.amendSpecBean.orderDetail.bidPrice, order.bidPrice, width.dp)
    renderOrderTitle(order, width.dp)
}

/** A summary row with the label column [width] wide ([renderQuantityRow]). */
@Composable
fun LabeledValueRow(label: String, value: String, width: Float) {
    renderQuantityRow(label, value, width.dp)
}

/** The summary's side row: buy or sell. */
@Composable
fun SideRow(@Suppress("UNUSED_PARAMETER") side: Int, text: String, width: Float) {
    renderQuantityRow(stringResource(TradeParamFields.td_direction), text, width.dp)
}

// Lowered calls (the restart lambdas beside OrderPanel.kt); weights are the Dp values unboxed.
@Suppress("UNCHECKED_CAST")
private fun lowered(composer: Composer?, block: @Composable () -> Unit) = (block as (Composer?, Int) -> Unit)(composer, 0)

@Suppress("UNUSED_PARAMETER")
fun renderPriceRow(label: String, value: String, hint: String, enable: Boolean, weight: Float, composer: Composer?, changed: Int) =
    lowered(composer) { renderPriceRow(label, value, hint, enable, weight.dp) }

@Suppress("UNUSED_PARAMETER")
fun renderQuantityRow(title: String, values: String, weight: Float, composer: Composer?, changed: Int) =
    lowered(composer) { renderQuantityRow(title, values, weight.dp) }

/** `renderQuantityTotalRow` under its restart lambda's name (`AmountLabelContent`). */
@Suppress("UNUSED_PARAMETER")
fun renderTotalRow(quantity: BigDecimal, amountVal: String, weight: Float, composer: Composer?, changed: Int) =
    lowered(composer) { renderQuantityTotalRow(quantity, amountVal, weight.dp) }

@Suppress("UNUSED_PARAMETER")
@JvmName("renderOrderPricesLowered")
fun renderOrderPrices(order: AmendOrderViewModel, width: Float, composer: Composer?, changed: Int) =
    lowered(composer) { renderOrderPrices(order, width) }

@Suppress("UNUSED_PARAMETER")
fun renderBracketPanel(
    viewModel: AmendOrderViewModel, onBracketPriceRefresh: AmendOrderAmendAction, onBracketPageGone: ResetAmendFlagAction,
    composer: Composer?, changed: Int,
) = lowered(composer) { renderBracketPanel(viewModel, onBracketPriceRefresh, onBracketPageGone) }

@Suppress("UNUSED_PARAMETER")
fun renderOrderSummary(
    modifier: Modifier, viewModel: AmendOrderViewModel, enable: Boolean, onOrderModifyEvent: AmendOrderCheckAction,
    showBracketOrder: Boolean, onBracketPriceRefresh: AmendOrderAmendAction, onBracketPageGone: ResetAmendFlagAction,
    composer: Composer?, changed: Int,
) = lowered(composer) {
    renderOrderSummary(modifier, viewModel, enable, onOrderModifyEvent, showBracketOrder, onBracketPageGone, onBracketPriceRefresh)
}

@Suppress("UNUSED_PARAMETER")
fun RenderOrderAlert(
    viewModel: AmendOrderViewModel, onOrderModifyEvent: AmendOrderCheckAction, enable: Boolean, showBracketOrder: Boolean,
    onBracketPriceRefresh: AmendOrderAmendAction, onBracketPageGone: ResetAmendFlagAction, finishAction: FinishActivityAction,
    composer: Composer?, changed: Int,
) = lowered(composer) {
    RenderOrderAlert(viewModel, onOrderModifyEvent, enable, showBracketOrder, onBracketPageGone, onBracketPriceRefresh, finishAction)
}
