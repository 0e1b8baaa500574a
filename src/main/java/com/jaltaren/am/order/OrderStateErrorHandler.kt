/*
 * An error action with the (collector, throwable) shape that Flow.catch expects; it logs the
 * order-state failure and emits nothing.
 */
package com.jaltaren.am.order

import kotlinx.coroutines.flow.FlowCollector
import app.logging2.Logger2
import app.push.OrderStateBean as OrderState

/**
 * Order: orderStateFlow 錯誤處理
 */
class OrderStateErrorHandler : suspend (FlowCollector<OrderState>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<OrderState>, error: Throwable) {
        Logger2.e("Order, orderStateFlow error", error)
    }
}
