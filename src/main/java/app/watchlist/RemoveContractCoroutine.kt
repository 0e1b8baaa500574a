/*
 * Removes a contract from the watchlist by turning a stock's series code, instrument code and
 * active flag into a request and running it through a repository flow. removeContract notifies the
 * fragment, shows loading when collection starts, releases the fragment's resources when the flow
 * ends and passes each result to ResultCollector. A success shows a message and signals that watch
 * items changed; a failure shows the result's own error text.
 */
package app.watchlist

import app.coroutine.StringResolver as ResourceUtil
import app.global.GlobalValue
import app.model2.PmpStock
import app.model2.ResultBean
import app.util.ClipboardHelper
import app.watchlist.api.MarketRepository
import app.watchlist.api.RemoveContractCoroutine2
import app.watchlist.bean.ContractData
import com.jaltaren.base.BaseFragment
import com.jaltaren.am.watchlist.WatchlistFragment
import com.jaltaren.am.watchlist.onRemoveStarted
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal object RemoveContractCoroutine {
    internal suspend fun removeContract(watchlistFragment: WatchlistFragment, contractId: String, removeRequest: PmpStock) {
        // The fragment is notified before the repository and request are built.
        watchlistFragment.onRemoveStarted()
        val repository = MarketRepository()
        val coroutine2 = RemoveContractCoroutine2(
            contractCode = contractId,
            contractList = ContractData(removeRequest.seriesCode, removeRequest.instrumentCode, removeRequest.active),
            repository = repository
        )
        // The request runs on the IO dispatcher; loading is shown on start and released on completion
        repository.asFlow(coroutine2).flowOn(Dispatchers.IO).onStart {
            BaseFragment.showLoading(watchlistFragment, 3)
        }.onCompletion {
            // onCompletion runs whether the flow finishes normally, fails or is cancelled.
            watchlistFragment.releaseResources()
        }.catch {
        }.collect(ResultCollector)
    }

    /**
     * Stateless singleton, so every removal call shares this one collector.
     */
    internal object ResultCollector: FlowCollector<ResultBean<*>> {
        override suspend fun emit(value: ResultBean<*>) {
            if (value.isSuccess) {
                ClipboardHelper.showMessage(ResourceUtil.resolve(WatchlistStringRes.wt_success))
                // Only a successful result fires the change signal.
                GlobalValue.instance.emitWatchItemsChanged()
            } else {
                ClipboardHelper.showMessage(value.errorMessage())
            }
        }
    }
}
