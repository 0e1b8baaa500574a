/*
 * Validates a stock's series and instrument codes, then opens the chart screen on success or
 * copies the failure message to the clipboard. The validation runs on the IO dispatcher. A loading
 * indicator shows when collection starts, and releaseResources runs when the flow ends, whether it
 * succeeds or fails.
 */
package app.watchlist

import app.instrument.ChartValidator
import app.model2.PmpStock
import app.model2.Result
import app.navigation.RouteBuilder
import kotlinx.coroutines.flow.flowOn
import app.util.ClipboardHelper
import com.jaltaren.base.BaseFragment
import com.jaltaren.am.watchlist.WatchlistFragment
import com.jaltaren.am.watchlist.getViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal class GotoChartCoroutine(
    private val chartBean: PmpStock,
    private val fragment: WatchlistFragment,
    private val index: Int
) {
    suspend fun invokeSuspend() {
        ChartValidator.service()
            .validate(chartBean.seriesCode, chartBean.instrumentCode)
            .flowOn(Dispatchers.IO)
            .onStart {
                BaseFragment.showLoading(fragment, 3)
            }
            .onCompletion { if (it == null) fragment.releaseResources() }
            .catch {
                fragment.releaseResources()
            }
            .collect { result: Result ->
                when (result) {
                    is Result.Success -> {
                        val context = fragment.requireContext()
                        val currentListIndex = fragment.getViewModel().watchlistIndex.value

                        val route = RouteBuilder("/Chart")
                        route.extras.putParcelable("_chart_bean", chartBean)
                        // Pair is Serializable. It holds the current watchlist index and this
                        // item's position, for example (2, 5).
                        route.extras.putSerializable(
                            "_watchlist_index",
                            Pair(currentListIndex, index)
                        )
                        route.navigate(context, -1)
                    }
                    is Result.Failure -> {
                        val msg = result.msg
                        ClipboardHelper.copyToClipboard(msg)
                    }
                }
            }
    }
}
