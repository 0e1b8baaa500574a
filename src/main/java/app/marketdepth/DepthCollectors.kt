package app.marketdepth

import app.model.Status
import app.pmp.PMPManager2
import app.push.PushChannels
import com.jaltaren.am.marketdepth.MarketDepthActivity
import kotlinx.coroutines.CoroutineScope

/**
 * The page's orders of [symbol] are loaded again when it is back (started again, e.g. from the amend screen) and whenever
 * an order of the user changed state (the push server's order channel).
 */
class OrderStateCollectCoroutine(
    private val activity: MarketDepthActivity,
    private val symbol: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (activity.viewModel.client.hasSpec()) activity.refreshOrders() // at the first start the spec's loading loads them
        PushChannels.orderChannel.collect { activity.refreshOrders() }
    }
}

/** The feed's connection came (back): the ladder's topic is subscribed again. */
class PmpStateCollectCoroutine(private val activity: MarketDepthActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PMPManager2.getInstance().pmpStateFlow.collect(ActiveStateFilter<Status> { activity.viewModel.tradeDelegate.subscribePrice() })
    }
}
