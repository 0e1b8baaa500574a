/*
 * Builds the trade screen's top-level composable and the small labeled-value pieces it relies on.
 * TradeScreenContent reads the view model's UI state flow and the shared session model's status,
 * and derives an enabled flag from them. It then hands everything to TradeScreenScaffold: the top
 * bar, session banner, order summary and submit bar, plus TradeScreenBody as the content slot,
 * which gets the sheet states passed straight through. PaymentSummaryRow places two
 * LabeledValueRow cells side by side, one for settlement currency and one for payment type.
 */
package app.trade.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.compose.joins.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.amend.TradeSessionModel
import app.base.state.RequestState
import app.block.LocalThemeScheme
import app.block.ProvideTextStyle
import app.global.GlobalValue
import app.trade.common.TradeConstants
import app.trade.ui3.TradeScreenScaffold
import com.jaltaren.am.trade.ChildFragmentRef
import com.jaltaren.am.trade.FinishSharesAction
import com.jaltaren.am.trade.RefreshSharesRef
import com.jaltaren.am.trade.ReloadSharesRef
import com.jaltaren.am.trade.SharesCallbackOne
import com.jaltaren.am.trade.SharesCallbackTwo
import com.jaltaren.am.trade.ShowTradeSheetAction
import trade.delegate.TradeDelegateShares

/**
 * Stacks the label above the value, both drawn under the theme's caption style from
 * ProvideTextStyle, so callers pass only the two strings and a modifier that sizes the column.
 */
@Composable
internal fun LabeledValueRow(label: String, value: String, modifier: Modifier, enabled: Boolean) {
    Column(modifier = modifier) {
        ProvideTextStyle(LocalThemeScheme.current.captionStyle) {
            TradeText(label, false)
            Spacer(Modifier)
            TradeText(value, false)
        }
    }
}

@Composable
internal fun TradeScreenContent(
    viewModel: TradeDelegateShares,
    tradeState: FinishSharesAction,
    settlementCurrencyState: SharesCallbackOne,
    tradeRowColumnState: ShowTradeSheetAction,
    paymentTypeState: SharesCallbackTwo,
    transactionListState: ChildFragmentRef,
    tradeTotalsState: ReloadSharesRef,
    onTradeAction: RefreshSharesRef
) {
    // Both reads yield State objects, so a new uiState emission or a session status change
    // recomposes this function and recomputes the enabled flag below.
    val uiState = viewModel.uiState.collectAsState()
    val sessionStatus = TradeSessionModel.getInstance().sessionStatus.observeAsState()
    val value = uiState.value
    // Inputs stay enabled unless a request is in progress.
    val enabled = value !is RequestState.Loading
    // The read-only check is inverted before it is passed on, so the scaffold's flag is true only
    // when the view model allows edits; the trailing lambda receives every sheet state unchanged.
    TradeScreenScaffold(
        enabled,
        { TradeTopBar(viewModel, tradeState) },
        viewModel.getOrderSide(),
        !viewModel.isReadOnly(),
        onTradeAction,
        { SessionStatusBanner(sessionStatus) },
        { TradeOrderSummary(viewModel) },
        { TradeSubmitBar(viewModel) }
    ) {
        TradeScreenBody(
            viewModel,
            settlementCurrencyState,
            tradeRowColumnState,
            paymentTypeState,
            tradeTotalsState,
            transactionListState
        )
    }
}

@Composable
fun PaymentSummaryRow(currencyLabel: String, modifier: Modifier) {
    Row(modifier = modifier) {
        // Each cell takes weight 1 in the Row, so the two split the width left after the 16dp gap
        // evenly, for example 320dp total gives 152dp each.
        LabeledValueRow(
            GlobalValue.get(TradeConstants.td_settlement_currency),
            currencyLabel,
            Modifier.weight(1.0f, true),
            false
        )
        Spacer(modifier = Modifier.width(16.dp))
        // Only the currency cell reflects the caller's input; the payment type cell shows the cash
        // text on every call.
        LabeledValueRow(
            GlobalValue.get(TradeConstants.td_payment_type),
            GlobalValue.get(TradeConstants.td_cash),
            Modifier.weight(1.0f, true),
            false
        )
    }
}
