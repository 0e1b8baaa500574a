package com.jaltaren.am.watchlist

import kotlinx.coroutines.flow.FlowCollector
import app.topic.TopicFields as TpVal
import watchitem.TpValUpdater

/**
 * Feeds each emitted TpVal into the fragment's watch items.
 */
class TpValCollector(
    private val fragment: WatchlistFragment
) : FlowCollector<TpVal> {

    /**
     * The lock blocks the collecting thread, without suspending, while watchItemsLock is held
     * elsewhere.
     */
    override suspend fun emit(value: TpVal) {
        val viewModel = fragment.viewModel
        // Apply the update to the watch items while holding the view model's lock
        synchronized(viewModel.watchItemsLock) {
            TpValUpdater.update(viewModel.watchItems2, value, viewModel.dataLoaded)
        }
    }
}
