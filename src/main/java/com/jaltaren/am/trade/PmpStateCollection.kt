/*
 * Watches connection state updates from PMPManager2, logging each one and asking the trade
 * delegate to subscribe prices again when the connection serving the current quote's series type
 * becomes active. The class is a suspend block that takes a scope, so it can be passed wherever
 * such a block is expected, and it collects for as long as the flow and the surrounding coroutine
 * last.
 */
package com.jaltaren.am.trade

import app.channel.ConnectionState
import kotlinx.coroutines.CoroutineScope
import app.logging2.Logger2 as Logger
import app.pmp.PMPManager2
import app.ui.view.CharHelper

internal class PmpStateCollection(private val activity: TradeActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PMPManager2.instance.pmpStateFlow.collect { state ->
            Logger.logDebug("Trade, PMPState: $state")
            // Resubscribe prices once the connection for the quoted series type is active
            if (state.state == ConnectionState.Active && activity.mViewModel.delegate.isBuy()) {
                val seriesType = CharHelper.getSeriesType(activity.mViewModel.delegate.quote.instrumentCode)
                // A substring test on the connection id: any id containing the series type counts
                // as a match, and states for other series types are ignored.
                if (state.id.contains(seriesType)) {
                    activity.mViewModel.delegate.subscribePrice()
                }
            }
        }
    }
}
