/*
 * No-argument callback that calls the fragment's fetchWatchItems with true.
 */
package com.jaltaren.am.watchlist

class SetRefreshingAction(private val fragment: WatchlistFragment) : () -> Unit {
    override fun invoke() {
        fragment.fetchWatchItems(true)
    }
}
