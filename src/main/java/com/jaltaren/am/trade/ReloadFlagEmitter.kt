/*
 * Collector that triggers a reload on the activity's view model for each true value and ignores
 * false.
 */
package com.jaltaren.am.trade

import kotlinx.coroutines.flow.FlowCollector

class ReloadFlagEmitter(private val activity: AmendOrderActivity) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            activity.viewModel.reloadTrigger.trigger()
        }
    }
}
