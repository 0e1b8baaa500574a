/*
 * Renames the current watchlist when enabled. It replaces that WatchlistBean with one that keeps
 * listId, owner and isEditable but takes newName, and writes newName into selectedIds.
 */
package app.watchlist

import app.model.WatchlistBean

internal class RenameWatchlistSuspend(
    private val enabled: Boolean,
    private val viewModel: WatchlistViewModel,
    private val newName: String,
) {

    fun rename() {
        if (!enabled) return

        // Returns without change if there is no current watchlist or the position is outside
        // watchlists.
        val watchlist = viewModel.getCurrentWatchlist() ?: return
        val index = viewModel.watchlistIndex
        val currentIndex = index.next()
        if (currentIndex !in viewModel.watchlists.indices) return

        viewModel.watchlists[index.next()] = WatchlistBean(
            listId = watchlist.listId,
            listName = newName,
            owner = watchlist.owner, isEditable = watchlist.isEditable,
        )
        viewModel.selectedIds[index.next()] = newName
    }
}
