/*
 * Creates a watchlist named listName by collecting the view model's creation flow, then shows a
 * message picked from the integer result it emits. The upstream request runs on Dispatchers.IO.
 * The fragment's loading start and resource release wrap the collection, and the result handling
 * happens in the caller's coroutine context.
 */
package app.watchlist

import app.coroutine.StringResolver
import com.jaltaren.am.watchlist.WatchlistFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import app.util.ClipboardHelper

class WatchlistCreateSuspendLambda(
    private val fragment: WatchlistFragment,
    private val listName: String
) {
    suspend fun invokeSuspend() {
            // flowOn moves only the upstream flow onto IO, so onStart, onCompletion and collect
            // still run in the context of whoever calls invokeSuspend.
            fragment.viewModel.createNewWatchlist(listName)
                .flowOn(Dispatchers.IO)
                .onStart {
                    fragment.startLoading()
                }
                .onCompletion {
                    // onCompletion runs after normal completion, after an exception and after
                    // cancellation, so releaseResources always pairs with the earlier
                    // startLoading.
                    fragment.releaseResources()
                }
                .collect { result ->
                    when (result) {
                        // A result of 0 shows the success text and -2 shows the limit-reached
                        // warning; any other code, such as -1, shows the request-failed text.
                        0 -> {
                            ClipboardHelper.showMessage(
                                StringResolver.getString(WatchlistStringRes.wt_success)
                            )
                        }

                        -2 -> {
                            ClipboardHelper.showWarning(
                                StringResolver.getString(WatchlistStringRes.wt_watchlist_limit_reached)
                            )
                        }

                        else -> {
                            ClipboardHelper.showMessage(
                                StringResolver.getString(WatchlistStringRes.wt_request_failed)
                            )
                        }
                    }
                }
    }
}
