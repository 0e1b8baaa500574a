/*
 * Forwards an order state only when its order id matches the selected one and either the view
 * model is not in OCO mode or the state's type is OCO.
 */
package com.jaltaren.am.order

import kotlinx.coroutines.flow.FlowCollector
import app.push.OrderStateBean as OrderState

/**
 * 委託單號相符，且非 OCO 模式或委託類型為 OCO 時才往下傳遞
 */
class OrderStateFilterCollector(
    private val downstream: FlowCollector<OrderState>,
    private val fragment: OrderMainFragment,
) : FlowCollector<OrderState> {
    override suspend fun emit(orderState: OrderState) {
        val viewModel = fragment.viewModel
        // With isOcoOrder true, a matching state of type "oco" passes because case is ignored,
        // while a matching state of any other type is dropped.
        if (orderState.orderId == viewModel.selectedOrderId && (!viewModel.isOcoOrder || orderState.orderType.equals("OCO", ignoreCase = true))) {
            downstream.emit(orderState)
        }
    }
}
