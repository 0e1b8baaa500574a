/*
 * A flow stage over OrderFilterFlow that wraps each downstream collector in an
 * OrderStringFilterCollector. Values reach that wrapper only after FilteredFlow and the
 * price-access check have let them through.
 */
package com.jaltaren.am.trade

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.topic.TopicFields

class OrderStringFilterFlow(
    private val upstream: OrderFilterFlow,
    private val activity: AmendOrderActivity
) : Flow<TopicFields> {

    override suspend fun collect(collector: FlowCollector<TopicFields>) {
        upstream.collect(
            OrderStringFilterCollector(collector, activity)
        )
    }
}
