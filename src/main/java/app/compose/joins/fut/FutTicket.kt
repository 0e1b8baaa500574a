package app.trade.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.joins.content
import app.trade.ui3.TradeParamQuantityStepper
import app.trade.ui3.TradeParamSelector
import com.jaltaren.am.trade.FutCallbackFour
import com.jaltaren.am.trade.FutCallbackOne
import com.jaltaren.am.trade.FutCallbackTwo
import com.jaltaren.trading.R
import layouts.ScaffoldScope
import trade.delegate.DetailedTradeDelegate
import trade.delegate.TradeDelegateBase

/**
 * The futures ticket's rows (`showOrderPanel`'s content slot), written from its call: the side, the validity row
 * ([validity]), the quantity, the order type's price rows, the order type row ([orderType]) and open/close ([openClose]).
 */
internal class TradeScreenContent3(
    private val delegate: DetailedTradeDelegate,
    private val openClose: FutCallbackOne,
    private val validity: FutCallbackFour,
    private val orderType: FutCallbackTwo,
) : Function3<ScaffoldScope, Composer, Int, Unit> {
    override fun invoke(scope: ScaffoldScope, composer: Composer, changed: Int) = composer.content {
        val row = Modifier.fillMaxWidth().padding(horizontal = CardPadding)
        val trailing = TradeScreenSingletons.selectorTrailing
        DirectionToggle(delegate.isReady(), Modifier.padding(top = 12.dp), delegate::changeOrderDirection)
        TradeParamSelector(delegate.currentSelection().label, validity, row, trailing)
        TradeParamQuantityStepper(
            stringResource(R.string.td_quantity), delegate::changeOrderQty, delegate::decreaseOrderQty, delegate::increaseOrderQty,
            row, true, delegate.qtyText(), false, null, delegate.qtyStep(), null, 0, 0,
        )
        renderOrderType(delegate)
        TradeParamSelector(delegate.orderTypeText(), orderType, row, trailing, delegate.isOrderTypeEnabled())
        TradeParamSelector(stringResource(if (delegate.isOpening()) R.string.td_open else R.string.td_close), openClose, row, trailing)
    }
}

/** The quote panel's taps: the bid (limit percent's field) or the ask (stop percent's) into the limit price. */
fun TradeDelegateBase.editLimitPercent() { priceText = orderForm.bidPrice() }
fun TradeDelegateBase.editStopPercent() { priceText = orderForm.askPrice() }

/** The futures ticket's summary: the stop and stop-limit states of the delegate's quote panel. */
@androidx.compose.runtime.Composable
fun StockHighLow(high: androidx.compose.runtime.State<*>, low: androidx.compose.runtime.State<*>) = StockHighLow("${high.value}", "${low.value}")
