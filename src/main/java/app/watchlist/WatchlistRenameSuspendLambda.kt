/*
 * Renames the current watchlist to newName by collecting a Boolean flow from the view model, with
 * the upstream on IO. startLoading and releaseResources wrap the collection, and each emitted
 * value shows a success or failure message.
 */
package app.watchlist

import app.coroutine.StringResolver
import app.logging2.Logger2
import com.jaltaren.am.watchlist.WatchlistFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import app.util.ClipboardHelper

internal class WatchlistRenameSuspendLambda(
    private val fragment: WatchlistFragment,
    private val newName: String
) {
    suspend operator fun invoke() {
        val listId = fragment.viewModel.currentListId
        // A null or empty list id skips the view model entirely. The error is logged and a single
        // false is emitted instead, so the loading bracket still runs and the user sees the
        // failure text.
        val flow = if (!listId.isNullOrEmpty())
            fragment.viewModel.renameWatchlist(listId, newName)
        else {
            Logger2.e2("renameWatchlist fail, listId null or empty")
            flowOf(false)
        }
        flow.flowOn(Dispatchers.IO)
            .onStart {
                fragment.startLoading()
            }
            .onCompletion {
                fragment.releaseResources()
            }
            .collect { isSuccess ->
                if (isSuccess) {
                    // Each emitted Boolean produces one message, so a flow that emits several
                    // values shows several messages.
                    ClipboardHelper.showMessage(StringResolver.getString(WatchlistStringRes.wt_success))
                } else {
                    ClipboardHelper.showMessage(StringResolver.getString(WatchlistStringRes.wt_request_failed))
                }
            }
    }
}
