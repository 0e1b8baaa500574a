/*
 * Fills a lazy list with one row per order, followed by a single footer item. All rows share one
 * OrderItemContent2 built from the captured values, and that object picks its order by index.
 * OrderListLazyFactory receives the same orders list and is passed as the content type.
 */
package app.order.ui

import com.jaltaren.am.order.AmendOrderAction
import com.jaltaren.am.order.ShowWorkingOrderDetailAction
import com.jaltaren.am.order.WorkingOrderLaunchAction
import composition.ComposableBlock
import helpers.OrderListLazyFactory
import kotlin.jvm.internal.Lambda
import lazylist.LazyListScope
import app.order.bean.OrderWorkingBean
import androidx.compose.runtime.MutableState
import app.compose.joins.item
import app.compose.joins.items

class OrderListBuilder(
    val orders: List<OrderWorkingBean>,
    val header: String,
    val filter: AmendOrderAction,
    val subtitle: String,
    val label: ShowWorkingOrderDetailAction,
    val action: String,
    val isCompact: Boolean,
    val selector: WorkingOrderLaunchAction,
    val expandedState: MutableState<OrderWorkingBean>,
    val orderState: MutableState<Boolean>
) : Lambda<Unit>(1), (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val size = orders.size
        val contentType = OrderListLazyFactory(orders, 3)
        // A single instance serves every row, because each call receives the row index and looks
        // the order up itself.
        val itemContent = OrderItemContent2(
            orders,
            header,
            filter,
            subtitle,
            label,
            action,
            isCompact,
            selector,
            expandedState,
            orderState
        )
        // The count of orders.size bounds the index each row receives.
        scope.items(size, null, contentType, ComposableBlock(-1091073711, itemContent, true))
        // The footer is added even when orders is empty, so the list always holds orders.size + 1
        // items.
        scope.item(null, null, SpacerLayouts.footer)
    }
}
