/*
 * Starts two concurrent coroutines in the given scope. One runs PmpStateFlowCollector; the other
 * filters PMPManager2 state events for the activity, maps them through the exception handler and
 * feeds PmpEnabledCollector.
 */
package com.jaltaren.trading.alert

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import o0O0oooO.OooOo00_2
import app.pmp.PMPManager2
import app.compose.joins.accountManager
import app.compose.joins.alertItem
import app.compose.joins.currentAccount
import app.compose.joins.isActive
import app.compose.joins.matches
import app.compose.joins.priceTopic

/**
 * As a suspend (CoroutineScope) -> Unit, an instance can itself be passed wherever a coroutine
 * block is expected.
 */
class AlertLaunchLambda(private val activity: PriceAlertActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch(block = PmpStateFlowCollector(activity))

        // Both launch calls return at once, so the two collections run side by side and are
        // cancelled together with the scope.
        scope.launch {
            // The filters read activity.viewModel anew for each event, so later changes to the
            // alert item, account or price topic take effect without relaunching.
            val events = FilteredFlow(PMPManager2.getInstance().stateEvents, activity)
                .filter {
                    // Pass events only while an alert item is set and the current account is active
                    val viewModel = activity.viewModel
                    viewModel.alertItem != null && viewModel.accountManager().currentAccount()?.isActive() == true
                }
                .filter { it.topic == activity.viewModel.priceTopic }
                .map { activity.viewModel.exceptionHandler.matches(it) }
            OooOo00_2(events, PmpErrorHandler())
                .collect(PmpEnabledCollector(activity))
        }
    }
}
