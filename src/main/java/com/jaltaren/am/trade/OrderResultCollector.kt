package com.jaltaren.am.trade

import kotlinx.coroutines.flow.FlowCollector

class OrderResultCollector(
    private val activity: AmendOrderActivity
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        activity.enabledState.value = value
    }
}
