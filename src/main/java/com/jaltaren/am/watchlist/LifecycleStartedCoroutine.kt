/*
 * Logs the started state and launches three child coroutines in the given scope, one per
 * subscription, each handed the fragment.
 */
package com.jaltaren.am.watchlist

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.logging2.Logger2
import app.pmp.PMPManager2

class LifecycleStartedCoroutine(
    private val owner: WatchlistFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        Logger2.i("WatchlistFragment Lifecycle STARTED")
        // Separate launches let each collection run concurrently, and invoke returns without
        // waiting on any of them.
        scope.launch(block = WatchItemsChangedSubscription(owner))
        scope.launch(block = PmpStateSubscription(owner))
        scope.launch { PMPManager2.instance.stateEvents.collect(TpValCollector(owner)) }
    }
}
