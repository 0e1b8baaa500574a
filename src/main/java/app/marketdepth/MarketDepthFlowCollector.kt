/*
 * Wraps a topic flow so that each collection sends its values through a PmpErrorHandler, which
 * decides which topics reach the downstream collector.
 */
package app.marketdepth

import com.jaltaren.am.marketdepth.MarketDepthActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.topic.TopicFields

class MarketDepthFlowCollector(
    val flow       : Flow<TopicFields>,
    val activity    : MarketDepthActivity
) : Flow<TopicFields> {
    override suspend fun collect(collector: FlowCollector<TopicFields>) {
        val pmpError = PmpErrorHandler(collector, activity)
        flow.collect(pmpError)
    }

}
