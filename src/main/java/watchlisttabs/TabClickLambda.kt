package watchlisttabs

import app.watchlist.WatchlistViewModel

/** A watchlist tab's tap: the model switches to the list at [index]. */
class TabClickLambda(private val viewModel: WatchlistViewModel, private val index: Int) : () -> Unit {
    override fun invoke() = viewModel.switchWatchlist(index)
}
