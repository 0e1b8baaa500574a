/*
 * For each order state it receives, clears the selected order by passing empty ids, shows
 * OrderStateDialog for that state, and then hands the state to the fragment's onOrderStateChanged.
 */
package com.jaltaren.am.order

import com.jaltaren.am.trade.OrderStateDialog
import kotlinx.coroutines.flow.FlowCollector
import app.push.OrderStateBean as OrderState

class OrderStateDialogCollector(
    private val fragment: OrderMainFragment,
) : FlowCollector<OrderState> {
    override suspend fun emit(orderState: OrderState) {
        fragment.viewModel.selectOrder("", "")
        OrderStateDialog.show(fragment.childFragmentManager, orderState, OrderMainViewModelInit(fragment))
        fragment.onOrderStateChanged(orderState)
    }
}
