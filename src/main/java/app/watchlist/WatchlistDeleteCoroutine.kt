/*
 * Deletes a batch of watchlist entries on the server for one view model: run maps them to
 * ContractData, sends a single remove request for the view model's watchlist, then updates the
 * view model's flags and list on success, or logs and toasts the message on failure.
 */
package app.watchlist

import app.coroutine.toHomeString
import app.logging2.Logger2
import app.model2.Outcome
import app.model2.toOutcome
import app.toast.toast
import app.watchlist.WatchlistStringRes as Strings
import app.watchlist.api.RemoveContractsCoroutine2
import app.watchlist.bean.ContractData
import app.watchlist.bean.StockEditBean

class WatchlistDeleteCoroutine(
    private val viewModel: WatchlistEditViewModel,
    private val items: ArrayList<StockEditBean>
) {

    suspend fun run() {
        viewModel.refreshingState.value = true
        // 转换成服务器接受数据
        val list = items.map {
            ContractData(
                seriesCode = it.seriesCode,
                instrumentCode = it.instrumentCode,
                active = it.active
            )
        }
        val response = viewModel.repository.request(
            RemoveContractsCoroutine2(
                watchlistId = viewModel.watchlistId,
                data = list,
                repository = viewModel.repository
            )
        )
        val result = response.toOutcome()
        // Success and Failure are checked separately; any other outcome only clears
        // refreshingState.
        if (result is Outcome.Success<*>) {
            success()
        }
        if (result is Outcome.Failure) {
            val msg = result.msg
            Logger2.log("deleteWatchItems fail: $msg")
            failed(msg)
        }
        viewModel.refreshingState.value = false
    }

    private fun success() {
        Strings.wt_success.toHomeString().toast()
        viewModel.sortingState.value = false
        viewModel.deletingState.value = false
        // 更新删除结果
        viewModel.watchItems.removeAll {
            it.isEnabled()
        }
        viewModel.sortPending.compareAndSet(false, true)
    }

    private fun failed(msg: String) {
        msg.toast()
    }
}
