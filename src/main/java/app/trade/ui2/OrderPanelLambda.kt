package app.trade.ui2

import androidx.compose.runtime.Composable
import app.trade.ui3.screenTopBar
import com.jaltaren.am.trade.FinishCfdAction
import trade.delegate.SimpleTradeDelegate

@Composable
fun OrderPanel(
    orderState: SimpleTradeDelegate,
    tradeType: FinishCfdAction,
) {
    screenTopBar(
        title = orderState.orderCode,
        priceSymbol = orderState.priceSymbol,
        side = orderState.side,
        onClosePanel = tradeType,
        onViewHistory = true,
        isBuySellButtonEnabled = orderState.isTradable
    )
}
