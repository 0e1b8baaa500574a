package com.jaltaren.am.trade

import app.channel.ConnectionState
import kotlinx.coroutines.CoroutineScope
import logging.Logger
import app.pmp.PMPManager2
import app.ui.view.CharHelper

internal class PmpStateCollection(private val activity: TradeActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PMPManager2.instance.stateUpdates.collect { state ->
            Logger.logDebug("Trade, PMPState: $state")
            // Resubscribe prices once the connection for the quoted series type is active
            if (state.state == ConnectionState.Active && activity.mViewModel.delegate.isBuy()) {
                val seriesType = CharHelper.getSeriesType(activity.mViewModel.delegate.quote.instrumentCode)
                if (o0O0oo.OooOOOO_2.Oooo00O(state.id, seriesType)) {
                    activity.mViewModel.delegate.subscribePrice()
                }
            }
        }
    }
}
