/*
 * A Boolean flow stage. Collecting it collects OrderStringFilterFlow through an OrderMapCollector,
 * so each TopicFields that passed the earlier stages becomes a Boolean.
 */
package com.jaltaren.am.trade

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OrderMapFlow(
    private val upstream: OrderStringFilterFlow,
    private val activity: AmendOrderActivity
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(OrderMapCollector(collector, activity))
    }
}
