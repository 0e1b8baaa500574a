/*
 * Forwards each value downstream only if the activity's view model reports price access at that
 * moment; any other value is dropped, not buffered.
 */
package com.jaltaren.am.trade

import kotlinx.coroutines.flow.FlowCollector

class OrderFilterCollector<T>(
    private val downstream: FlowCollector<T>,
    private val activity: AmendOrderActivity
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (activity.viewModel.hasPriceAccess()) {
            downstream.emit(value)
        }
    }
}
