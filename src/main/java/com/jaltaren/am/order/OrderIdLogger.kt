/*
 * A suspend function that logs, at debug level, the view model's selected order id beside each
 * pushed state's order id.
 */
package com.jaltaren.am.order

import app.logging2.Logger2
import app.push.OrderStateBean as OrderState

// 記錄最後操作的委託單號與推播的委託單號
class OrderIdLogger(
    private val fragment: OrderMainFragment
) : suspend (OrderState) -> Unit {
    override suspend fun invoke(orderState: OrderState) {
        Logger2.d("""last operated orderId: ${fragment.viewModel.selectedOrderId}, push orderId: ${orderState.orderId}""")
    }
}
