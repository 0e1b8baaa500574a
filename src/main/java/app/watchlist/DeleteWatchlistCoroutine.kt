/*
 * When called with state 0, clears the stored watchlist id. It then reloads the view model's lists
 * and selected names from the subscription manager's source and switches to the first list. Other
 * states do nothing.
 */
package app.watchlist

import androidx.core.content.edit
import app.countryinfo.AppSettings
import app.model.WatchlistBean

internal class DeleteWatchlistCoroutine(private val viewModel: WatchlistViewModel) {
    operator fun invoke(state: Int) {
        if (state == 0) {
            AppSettings.instance.edit { remove("watch_list_id") }

            val newWatchlists = viewModel.subscriptionManager.watchlistSource.watchlists
            val currentList = viewModel.watchlists
            currentList.clear()
            currentList.addAll(newWatchlists)

            val listNames = newWatchlists.map(WatchlistBean::listName)
            val ids = viewModel.selectedIds
            ids.clear()
            ids.addAll(listNames)

            // Runs after both collections match the source, so index 0 refers to the source's
            // first list.
            viewModel.switchWatchlist(0)
        }
    }
}
