/*
 * Listens to connection state from the PMPManager2 singleton and, on each Active emission, has the
 * fragment's view model resubscribe its items; other states are only logged. Its function type
 * matches a lifecycle-scoped coroutine block.
 */
package com.jaltaren.am.watchlist

import app.channel.ConnectionState
import kotlinx.coroutines.CoroutineScope
import app.logging2.Logger2
import app.pmp.PMPManager2

class PmpStateSubscription(
    private val fragment: WatchlistFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        PMPManager2.getInstance().pmpStateFlow.collect { pmpState ->
            Logger2.debug("Watchlist pmpStateFlow: $pmpState")
            val pmpState = pmpState.state
            when (pmpState) {
                ConnectionState.Active -> {
                    Logger2.info("handlePmpState active, subscribeWatchItems")
                    fragment.viewModel.subscribeItems()
                }

                else -> {}
            }
        }
    }
}
