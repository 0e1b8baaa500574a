/*
 * Deletes the fragment's current watchlist and tells the user the outcome in a toast. The view
 * model supplies the list id and the manager whose store, executor and connector build a flow of
 * integer result codes. Each code passes through two onEach actions before the collector picks a
 * message. A dialog is shown when collection starts and dismissed when it ends, whether the flow
 * finishes, fails or is cancelled.
 */
package app.watchlist

import app.logging2.Logger2
import app.pmp.DeleteWatchlistFlow
import app.pmp.PMPManagerDeleteWatchlist
import app.coroutine.StringResourceUtil as ResourceHelper
import app.stock.api.DeleteWatchlistContinuation
import app.util.ClipboardHelper as ToastHelper
import com.jaltaren.trading.R
import com.jaltaren.am.watchlist.WatchlistFragment
import com.jaltaren.base.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

internal suspend fun WatchlistFragment.handleWlstDeleteCoroutine() {
    val viewModel = viewModel
    val listId = viewModel.currentListId
    (if (listId.isNullOrEmpty()) {
        Logger2.log("deleteWatchlist fail, listId null or empty")
        // A missing or empty id emits -1, which reaches the else branch below and shows the
        // generic request-failed toast.
        flowOf(-1)
    } else {
        val manager = viewModel.pmpManager
        val store = manager.store
        val connector = manager.connector
        val executor = store.executor
        val response = executor.requestFlow(DeleteWatchlistContinuation(listId, executor, null))
        DeleteWatchlistFlow(response, store, listId, connector)
            .onEach(PMPManagerDeleteWatchlist(listId, manager, null))
            .onEach(WatchlistDeletedAction(viewModel, null))
    }).flowOn(Dispatchers.Default).onStart {
        // flowOn comes before onStart and onCompletion, so only the upstream delete work moves to
        // Dispatchers.Default, while the dialog calls run in the collector's context.
        BaseFragment.showDialog(this@handleWlstDeleteCoroutine, 3)
    }.onCompletion {
        dismissDialog()
    }.collect { result: Int ->
        when (result) {
            0 -> ToastHelper.showToast(ResourceHelper.getString(R.string.wt_success))

            -2 -> ToastHelper.showErrorToast(ResourceHelper.getString(R.string.wt_unable_delete_main_wlst))

            else -> ToastHelper.showToast(ResourceHelper.getString(R.string.wt_request_failed))
        }
    }
}
