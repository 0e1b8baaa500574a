package com.jaltaren.trading

import kotlinx.coroutines.flow.FlowCollector

/**
 * Recreates the main activity on every emission, whatever the value.
 */
class RecreateCollector(val activity: MainActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.recreate()
    }
}
