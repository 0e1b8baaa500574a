package com.jaltaren.am.watchlist

internal class ClearRefreshingAction(private val fragment: WatchlistFragment) : () -> Unit {
    override fun invoke() {
        fragment.fetchWatchlist(true)
    }
}
