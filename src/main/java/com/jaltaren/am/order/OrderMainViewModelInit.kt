/*
 * Requests both the working/pending and the completed order lists from the main fragment's view
 * model, passing true to each.
 */
package com.jaltaren.am.order

class OrderMainViewModelInit(
    private val fragment: OrderMainFragment
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.apply {
            getWorkingPendingOrderList(true)
            getCompletedOrderList(true)
        }
    }
}
