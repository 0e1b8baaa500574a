/*
 * Collects the global watchlistChanged value as a flow and forces a refetch of the current list's
 * items whenever it turns true; false values are only logged. The collect keeps this call
 * suspended until the flow ends.
 */
package com.jaltaren.am.watchlist

import flowutil.toFlow
import app.global.GlobalValue
import kotlinx.coroutines.CoroutineScope
import app.logging2.Logger2

class WatchItemsChangedSubscription(
    private val fragment: WatchlistFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        //Watchlist settings modified, item modified
        toFlow(GlobalValue.getInstance().watchlistChanged).collect { watchListModified ->
            Logger2.warn("Watchlist items changed: $watchListModified")
            if (watchListModified) {
                fragment.fetchWatchItems(true)
            }
        }
    }
}
