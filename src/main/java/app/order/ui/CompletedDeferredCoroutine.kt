package app.order.ui

import kotlinx.coroutines.CoroutineScope

class CompletedDeferredCoroutine(
    private val viewModel: OrderViewModel
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return viewModel.fetchCompletedOrderList()
    }
}
