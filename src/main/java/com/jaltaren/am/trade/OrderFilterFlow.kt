/*
 * A flow stage that collects FilteredFlow through an OrderFilterCollector. The price-access check
 * is therefore made for each value as it is emitted, not once when collection starts.
 */
package com.jaltaren.am.trade

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.topic.TopicFields

class OrderFilterFlow(
    private val upstream: FilteredFlow,
    private val activity: AmendOrderActivity
) : Flow<TopicFields> {

    override suspend fun collect(collector: FlowCollector<TopicFields>) {
        upstream.collect(OrderFilterCollector(collector, activity))
    }
}
