/*
 * When invoked, shows a prompt asking to confirm removing target from the current watchlist.
 * Confirming hands the list id and the stock to RemoveContractDialogAction.
 */
package app.watchlist

import app.model2.PmpStock
import com.jaltaren.compose.widget.NovaPromptDialog
import com.jaltaren.am.watchlist.WatchlistFragment

class WatchlistDeleteConfirmLambda(
    private val fragment: WatchlistFragment,
    private val target: PmpStock
) : Function0<Unit> {
    override fun invoke() {
        val listId = fragment.viewModel.currentListId
        val listName = fragment.viewModel.currentWatchlist?.listName
        // If either the current list id or its name is null, no dialog is shown.
        if (listId == null || listName == null) return

        // listName is passed as a format argument into the confirmation title string.
        val title = fragment.getString(
            WatchlistStringRes.wt_delete_from_wlst_confirm,
            listName
        )

        NovaPromptDialog.show(
            fragment.childFragmentManager,
            title,
            positiveText = fragment.getString(WatchlistStringRes.wt_delete),
            negativeText = fragment.getString(WatchlistStringRes.wt_cancel),
            onPositiveClick = RemoveContractDialogAction(fragment, listId, target)
        )
    }
}
