/*
 * Reads the confirmAmendKey preference from the shared AppDataStore as a flow, with true as the
 * second argument to getValue. Each emitted value is handed to OrderResultCollector, which sets
 * the activity's enabledState.
 */
package com.jaltaren.am.trade

import app.countryinfo.AppDataStore
import kotlinx.coroutines.CoroutineScope
import app.util.getValue

class OrderResultCollectLambda(
    private val activity: AmendOrderActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val appDataStore =
            AppDataStore.getInstance()

        val preference =
            appDataStore.dataStore.getValue(
                AppDataStore.Keys.confirmAmendKey,
                true
            )

        // Collection suspends until the preference flow completes, so values emitted after the
        // first one also update the state.
        preference.collect(OrderResultCollector(activity))
    }
}
