package app.trade.ui2

import androidx.compose.runtime.Composable
import app.trade.ui3.screenTopBar
import com.jaltaren.am.trade.FinishCfdAction
import trade.delegate.SimpleTradeDelegate

@Composable
internal fun OrderPanel(
    orderState: SimpleTradeDelegate,
    tradeType: FinishCfdAction,
) {
    // Arguments are positional, so reordering them can still compile while the top bar shows the
    // wrong values.
    screenTopBar( // the top bar's parameters by position (title, subtitle, badge, back, badge shown, delayed)
        orderState.getOrderCode(),
        orderState.getPriceSymbol(),
        orderState.side,
        tradeType,
        true,
        orderState.isTradable()
    )
}
