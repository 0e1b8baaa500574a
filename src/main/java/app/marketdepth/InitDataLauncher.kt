/*
 * Starts four child coroutines in the caller's scope and returns without waiting for them, so
 * order state, PMP state, initialisation and trade events are processed concurrently.
 */
package app.marketdepth

import com.jaltaren.am.marketdepth.MarketDepthActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class InitDataLauncher(
    private val activity: MarketDepthActivity,
    private val symbol: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch(block = OrderStateCollectCoroutine(activity, symbol))
        scope.launch(block = PmpStateCollectCoroutine(activity))
        scope.launch(block = MarketDepthInitCoroutine(activity))
        // Trade events from the view model are collected by OrderUpdateCollector.
        scope.launch { activity.viewModel.tradeEvents().collect(OrderUpdateCollector(activity)) }
    }

}
