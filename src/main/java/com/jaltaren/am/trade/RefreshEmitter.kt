/*
 * Flow collector that refreshes the delegate's order form only when it receives true; false values
 * do nothing.
 */
package com.jaltaren.am.trade

import app.compose.joins.refresh
import kotlinx.coroutines.flow.FlowCollector

internal class RefreshEmitter(private val activity: TradeActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            activity.mViewModel.delegate.orderForm.refresh()
        }
    }
}
