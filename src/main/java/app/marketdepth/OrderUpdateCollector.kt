/*
 * Forwards each collected trade event, together with the activity, to
 * TradeEventHandler.Dispatcher.handleEvent, with no filtering of its own.
 */
package app.marketdepth

import app.trade.bean.TradeEvent
import com.jaltaren.am.marketdepth.MarketDepthActivity
import com.jaltaren.am.trade.TradeEventHandler
import kotlinx.coroutines.flow.FlowCollector

class OrderUpdateCollector(
    val activity: MarketDepthActivity,
) : FlowCollector<TradeEvent> {
    override suspend fun emit(value: TradeEvent) {
        TradeEventHandler.Dispatcher.handleEvent(activity, value)
    }
}
