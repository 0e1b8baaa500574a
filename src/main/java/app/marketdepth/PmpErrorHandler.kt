/*
 * Forwards a topic to the wrapped collector only while the client has both isBuy and isSell set
 * and the topic equals its quote info label; others are dropped.
 */
package app.marketdepth

import com.jaltaren.am.marketdepth.MarketDepthActivity
import kotlinx.coroutines.flow.FlowCollector
import app.topic.TopicFields

class PmpErrorHandler(
    val collector: FlowCollector<TopicFields>,
    val activity: MarketDepthActivity,
) : FlowCollector<TopicFields> {
    override suspend fun emit(topic: TopicFields) {
        activity.viewModel.client.let {
            if(it.isBuy && it.isSell) {
                //FILTER.
                if(topic.topic==it.quote.quoteInfo?.label) {
                    collector.emit(topic)
                }
            }
        }
    }
}
