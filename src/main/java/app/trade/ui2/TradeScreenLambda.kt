/*
 * Lays out the trade form inside the scaffold's Column from top to bottom: a tinted divider, side
 * selector, order parameter selector, quantity stepper, stock card, order type section, payment
 * type selector, optional expiry and open/close rows, payment summary, and gross value. Each
 * control reads its current value from the shared TradeDelegateShares view model, and changes go
 * back through small function objects built around that same model. The sheet state objects passed
 * in are handed to the selectors unchanged. Some rows depend on conditions the model reports: the
 * GTD expiry row animates in and out, and the open/close selector is emitted only when the model
 * is valid.
 */
package app.trade.ui2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.alert.content.AlertPriceChangeFunction
import app.alert.content.DecrementFunction
import app.block.LocalSurfaceColors
import app.global.GlobalValue
import app.trade.common.TradeConstants
import app.trade.ui.TradeRowContent
import app.trade.ui3.TradeParamQuantityStepper
import app.trade.ui3.TradeParamSelector
import com.jaltaren.am.trade.ChildFragmentRef
import com.jaltaren.am.trade.ReloadSharesRef
import com.jaltaren.am.trade.SharesCallbackOne
import com.jaltaren.am.trade.SharesCallbackTwo
import com.jaltaren.am.trade.ShowTradeSheetAction
import trade.delegate.TradeDelegateShares

// Body of the TradeScreenScaffold content slot.
@Composable
internal fun ColumnScope.TradeScreenBody(
    tradeViewModel: TradeDelegateShares,
    settlementCurrencyState: SharesCallbackOne,
    tradeRowColumnState: ShowTradeSheetAction,
    paymentTypeState: SharesCallbackTwo,
    tradeTotalsState: ReloadSharesRef,
    transactionListState: ChildFragmentRef
) {
    // A 10dp band in the blueBgPrimaryStart surface color at 5% alpha separates the header area
    // from the form fields below it.
    Divider(
        thickness = 10.dp,
        color = LocalSurfaceColors.current.blueBgPrimaryStart.copy(alpha = 0.05f)
    )
    TradeSideSelector(
        tradeViewModel.getOrderSide(),
        Modifier.padding(top = 12.dp),
        AlertPriceChangeFunction(tradeViewModel, 2)
    )
    Spacer(modifier = Modifier.height(12.dp))

    TradeParamSelector(
        tradeViewModel.getHeader().title,
        tradeTotalsState, // the order type sheet
        Modifier.fillMaxWidth(1.0f).padding(horizontal = CardPadding),
        TradeScreenSingletons.selectorTrailing
    )
    Spacer(modifier = Modifier.height(SpacingSmall))
    // The stepper shows the model's amount under its subtitle, and its change, decrement and
    // increment handlers all wrap the same view model, so every edit lands in one shared state.
    TradeParamQuantityStepper(
        tradeViewModel.getSubtitle(),
        QuantityChangeFunction(tradeViewModel, 1),
        DecrementFunction(tradeViewModel, 2),
        IncrementFunction(tradeViewModel, 1),
        Modifier.fillMaxWidth(1.0f).padding(horizontal = CardPadding),
        true,
        tradeViewModel.getAmount(),
        false,
        null,
        null,
        null,
        0,
        0
    )
    // The cast requires extendedHoursAvailable to hold a non-null Boolean at this point; any other
    // value throws a ClassCastException during composition.
    StockCard(
        tradeViewModel.orderList.selectedItem,
        tradeViewModel.orderList.extendedHoursAvailable.value as Boolean,
        tradeRowColumnState,
        0.dp
    )
    renderOrderType(tradeViewModel)
    Spacer(modifier = Modifier.height(SpacingSmall))
    TradeParamSelector(
        tradeViewModel.getLabel(),
        paymentTypeState,
        Modifier.fillMaxWidth(1.0f).padding(horizontal = CardPadding),
        { TradeRowContent(tradeViewModel) },
        tradeViewModel.isExpiryRequired()
    )
    // AnimatedVisibility keeps the expiry row on screen only while isGtdExpiry is true, and it
    // animates the row's entry and exit.
    AnimatedVisibility(visible = tradeViewModel.isGtdExpiry()) {
        GtdExpiryRow(tradeViewModel, transactionListState)
    }
    // The open/close selector exists only when isValid is true, and its title switches on
    // isConnected: a connected model shows the open text, otherwise the close text.
    if (tradeViewModel.isValid()) {
        Spacer(modifier = Modifier.height(SpacingSmall))
        TradeParamSelector(
            GlobalValue.get(
                if (tradeViewModel.isConnected()) TradeConstants.td_open else TradeConstants.td_close
            ),
            settlementCurrencyState, // the open/close sheet
            Modifier.fillMaxWidth(1.0f).padding(horizontal = CardPadding),
            TradeScreenSingletons.sessionTrailing
        )
    }
    Spacer(modifier = Modifier.height(SpacingSmall))
    // The settlement currency comes from the view model, while PaymentSummaryRow fixes the payment
    // type cell itself.
    PaymentSummaryRow(
        tradeViewModel.settlementCurrency,
        Modifier.fillMaxWidth(1.0f).padding(horizontal = CardPadding)
    )
    Spacer(modifier = Modifier.height(18.dp))
    // As with the stock card flag, totalText must hold a String here, or the cast throws while
    // this body is composed.
    LeftRightText(
        leftText = GlobalValue.get(TradeConstants.td_gross_value),
        rightText = tradeViewModel.totalText.value as String,
        modifier = Modifier.fillMaxWidth(1.0f).padding(horizontal = CardPadding)
    )
}
