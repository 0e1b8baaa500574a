/*
 * Wraps an order-state flow so that each collection passes every upstream item through
 * OrderStateFilterCollector, which forwards only states for the fragment's selected order.
 */
package com.jaltaren.am.order

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import app.push.OrderStateBean as OrderState

/**
 * 只傳遞符合目前選取委託單的 orderState
 */
class FilteredOrderStateFlow(
    private val upstream: Flow<OrderState>,
    private val fragment: OrderMainFragment,
) : Flow<OrderState> {
    override suspend fun collect(collector: FlowCollector<OrderState>) {
        upstream.collect(OrderStateFilterCollector(collector, fragment))
    }
}
