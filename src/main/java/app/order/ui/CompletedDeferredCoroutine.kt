/*
 * Runs the view model's completed-order fetch as a suspend function of a CoroutineScope and
 * returns the resulting list unchanged.
 */
package app.order.ui

import kotlinx.coroutines.CoroutineScope
import app.order.bean.OrderHistoryBean
import app.order.bean.OrderWorkingBean

class CompletedDeferredCoroutine(
    private val viewModel: OrderViewModel
) : suspend (CoroutineScope) -> List<OrderHistoryBean> {
    override suspend fun invoke(scope: CoroutineScope): List<OrderHistoryBean> {
        return viewModel.fetchCompletedOrderList()
    }
}
