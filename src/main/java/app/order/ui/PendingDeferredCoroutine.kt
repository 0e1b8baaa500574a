/*
 * Runs the view model's pending-order fetch as a suspend function of a CoroutineScope and returns
 * the resulting list unchanged.
 */
package app.order.ui

import kotlinx.coroutines.CoroutineScope
import app.order.bean.OrderHistoryBean
import app.order.bean.OrderWorkingBean

class PendingDeferredCoroutine(
    private val viewModel: OrderViewModel
) : suspend (CoroutineScope) -> List<OrderWorkingBean> {
    override suspend fun invoke(scope: CoroutineScope): List<OrderWorkingBean> {
        return viewModel.fetchPendingOrderList()
    }
}
