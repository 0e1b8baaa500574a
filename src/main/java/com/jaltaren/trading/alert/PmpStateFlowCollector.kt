/*
 * Suspend block that takes a coroutine scope and collects the PMP manager's state flow. For each
 * state it logs the value and tells the view model that the state changed. The collector is
 * wrapped in ActivityFlowCollector together with the activity, and the call stays suspended for as
 * long as collection runs.
 */
package com.jaltaren.trading.alert

import app.alert.ui.ActivityFlowCollector
import app.logging2.Logger2
import app.pmp.PMPManager2
import app.compose.joins.onPmpStateChanged
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class PmpStateFlowCollector(private val activity: PriceAlertActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val collector = FlowCollector<Any?> { state ->
            Logger2.d("PriceAlert, PMPState: $state")
            activity.viewModel.onPmpStateChanged()
        }
        PMPManager2.instance.pmpStateFlow.collect(ActivityFlowCollector(collector, activity))
    }
}
