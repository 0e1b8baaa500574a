/*
 * Re-runs MarketDepthComponents.OrderScaffold with the stored working orders, three handlers and
 * the trading-actions flag when called with a Composer.
 */
package app.marketdepth.ui

import app.order.bean.OrderWorkingBean
import recompose.ChangedFlags as OrderListBuilder
import com.jaltaren.am.marketdepth.AmendOrderFunction
import com.jaltaren.am.marketdepth.CancelOrderFunction
import com.jaltaren.am.marketdepth.OrderItemClickFunction
import androidx.compose.runtime.Composer

public class MarketDepthContent(
    val items: List<OrderWorkingBean>,
    val secondHandler: OrderItemClickFunction,
    val firstHandler: AmendOrderFunction,
    val thirdHandler: CancelOrderFunction,
    val showTradingActions: Boolean,
    val changedFlags: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        val flags = OrderListBuilder.updateChangedFlags(changedFlags or 1)
        // The scaffold receives secondHandler first, then firstHandler and thirdHandler, so
        // position, not the field name, decides which handler fills each slot.
        MarketDepthComponents.OrderScaffold(
            items,
            secondHandler,
            firstHandler,
            thirdHandler,
            showTradingActions,
            p1,
            flags,
        )
    }
}
