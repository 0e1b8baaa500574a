/*
 * No-argument callback that calls the fragment's fetchWatchlist with true.
 */
package com.jaltaren.am.watchlist

class ClearRefreshingAction(private val fragment: WatchlistFragment) : () -> Unit {
    override fun invoke() {
        fragment.fetchWatchlist(true)
    }
}
