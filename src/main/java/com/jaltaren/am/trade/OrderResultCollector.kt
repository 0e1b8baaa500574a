/*
 * Writes each emitted value into the activity's enabledState; a null or non-Boolean value fails
 * the cast and throws.
 */
package com.jaltaren.am.trade

import kotlinx.coroutines.flow.FlowCollector

class OrderResultCollector(
    private val activity: AmendOrderActivity
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        activity.enabledState.value = value as Boolean
    }
}
