/*
 * Requests the working/pending order list again, passing false where the initial load passes true.
 */
package com.jaltaren.am.order

import app.order.ui.OrderViewModel

class ResetViewModelFlagAction(
    private val viewModel: OrderViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.getWorkingPendingOrderList(false)
    }
}
