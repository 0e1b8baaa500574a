/*
 * Runs the depth pipeline as a suspending block taking a CoroutineScope: PMPManager2's state
 * events pass the MarketDepthFlowCollector filter, then feed a MarketDepthUpdater until the flow
 * ends.
 */
package app.marketdepth

import app.pmp.PMPManager2
import com.jaltaren.am.marketdepth.MarketDepthActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onCompletion

class MarketDepthInitCoroutine(val activity: MarketDepthActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        return PMPManager2.getInstance().let {
            val f1 = MarketDepthFlowCollector(it.stateEvents, activity)
            // The onCompletion block is empty, so it adds no work when the flow finishes.
            val completionFlow = f1.onCompletion { }

            val updater = MarketDepthUpdater(activity)
            completionFlow.collect(updater)
        }
    }
}
