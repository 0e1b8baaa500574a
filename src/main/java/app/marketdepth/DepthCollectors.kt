package app.marketdepth

import app.model.Status
import app.pmp.PMPManager2
import app.push.PushChannels
import com.jaltaren.am.marketdepth.MarketDepthActivity
import kotlinx.coroutines.CoroutineScope

/** An order of the user changed state (the push server's order channel): the page's orders of [symbol] are loaded again. */
class OrderStateCollectCoroutine(
    private val activity: MarketDepthActivity,
    private val symbol: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PushChannels.orderChannel.collect { activity.refreshOrders() }
    }
}

/** The feed's connection came (back): the ladder's topic is subscribed again. */
class PmpStateCollectCoroutine(private val activity: MarketDepthActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PMPManager2.getInstance().pmpStateFlow.collect(ActiveStateFilter<Status> { activity.viewModel.tradeDelegate.subscribePrice() })
    }
}
