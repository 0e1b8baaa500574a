/*
 * Holds the screen state, the finish action and seven order callbacks. On each invocation it hands
 * all of them, in this fixed order, to OrderEntryScreens.OrderEntryScreen together with the
 * composer. No skip check is made here, so the body always calls the screen.
 */
package app.marketdepth.ui

import com.jaltaren.am.marketdepth.AmendOrderFunction
import com.jaltaren.am.marketdepth.CancelOrderFunction
import com.jaltaren.am.marketdepth.FinishMarketDepthAction
import com.jaltaren.am.marketdepth.OrderItemClickFunction
import com.jaltaren.am.marketdepth.SelectAllowFillFunction
import com.jaltaren.am.marketdepth.SelectExpiryDateFunction
import com.jaltaren.am.marketdepth.SelectExpiryTypeFunction
import com.jaltaren.am.marketdepth.SelectOrderTypeFunction
import kotlin.jvm.internal.Lambda
import recomposeflags.RecomposeFlags
import androidx.compose.runtime.Composer
import app.marketdepth.MarketDepthViewModel2

class MarketDepthGridLambda(
    val state: MarketDepthViewModel2,
    val finishAction: FinishMarketDepthAction,
    val selectOrderType: SelectOrderTypeFunction,
    val selectAllowFill: SelectAllowFillFunction,
    val selectExpiryType: SelectExpiryTypeFunction,
    val selectExpiryDate: SelectExpiryDateFunction,
    val onOrderItemClick: OrderItemClickFunction,
    val amendOrder: AmendOrderFunction,
    val cancelOrder: CancelOrderFunction,
    val changedFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is ignored. changedFlags gets its lowest bit forced on, so 0
        // becomes 1, and is then normalised by updateChangedFlags. The result is passed as the
        // screen's flags. The arguments are positional, so their order must follow the parameter
        // order of OrderEntryScreen.
        val updatedFlags = RecomposeFlags.updateChangedFlags(changedFlags or 1)
        OrderEntryScreens.OrderEntryScreen(
            state,
            finishAction,
            selectOrderType,
            selectAllowFill,
            selectExpiryType,
            selectExpiryDate,
            onOrderItemClick,
            amendOrder,
            cancelOrder,
            composer,
            updatedFlags
        )
    }
}
