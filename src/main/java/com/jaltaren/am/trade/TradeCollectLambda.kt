/*
 * Collects PMPManager2 state events, keeps only those passing the delegate's checks and matching
 * the current title, maps each through the order form's matches, and hands results to
 * RefreshEmitter, with DataFlowErrorHandler catching upstream failures.
 */
package com.jaltaren.am.trade

import app.compose.joins.matches
import app.pmp.PMPManager2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/**
 * Implements a suspend function type, so an instance can be passed wherever a suspending block
 * taking a CoroutineScope is expected.
 */
class TradeCollectLambda(private val activity: TradeActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each filter reads the delegate again per event, so later view model changes apply to
        // later events; collect suspends until the flow completes.
        PMPManager2.instance.stateEvents
            .filter { activity.mViewModel.delegate.isBuy() }
            .filter { activity.mViewModel.delegate.isSell() }
            // only events for the symbol currently shown
            .filter { it.topic == activity.mViewModel.delegate.getTitle() }
            .map { activity.mViewModel.delegate.orderForm.matches(it) }
            .catch(DataFlowErrorHandler())
            .collect(RefreshEmitter(activity))
    }
}
