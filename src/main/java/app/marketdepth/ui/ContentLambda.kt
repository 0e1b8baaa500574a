/*
 * Holds every argument of an OrderFormBody call so that the call can be run again later as a
 * two-argument function taking a Composer and an Int. Calling it passes the stored modifier, view
 * model and seven callbacks through in their stored order.
 */
package app.marketdepth.ui

import androidx.compose.runtime.Composer
import recompose.updateChangedFlags
import androidx.compose.ui.Modifier
import app.marketdepth.MarketDepthViewModel2
import com.jaltaren.am.marketdepth.AmendOrderFunction
import com.jaltaren.am.marketdepth.CancelOrderFunction
import com.jaltaren.am.marketdepth.OrderItemClickFunction
import com.jaltaren.am.marketdepth.SelectAllowFillFunction
import com.jaltaren.am.marketdepth.SelectExpiryDateFunction
import com.jaltaren.am.marketdepth.SelectExpiryTypeFunction
import com.jaltaren.am.marketdepth.SelectOrderTypeFunction
import kotlin.jvm.internal.Lambda

class ContentLambda(
    val modifier: Modifier,
    val viewModel: MarketDepthViewModel2,
    val selectOrderType: SelectOrderTypeFunction,
    val selectAllowFill: SelectAllowFillFunction,
    val selectExpiryType: SelectExpiryTypeFunction,
    val selectExpiryDate: SelectExpiryDateFunction,
    val onOrderItemClick: OrderItemClickFunction,
    val amendOrder: AmendOrderFunction,
    val cancelOrder: CancelOrderFunction,
    val value: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * Only p1 is used and p2 is ignored. The flags come from the stored value with its low bit
     * forced on, so a value of 4 becomes 5 before updateChangedFlags is applied.
     */
    override fun invoke(p1: Composer, p2: Int) {
        OrderFormBody(
            modifier,
            viewModel,
            selectOrderType,
            selectAllowFill,
            selectExpiryType,
            selectExpiryDate,
            onOrderItemClick,
            amendOrder,
            cancelOrder,
            p1, updateChangedFlags(value or 1)
        )
    }
}
