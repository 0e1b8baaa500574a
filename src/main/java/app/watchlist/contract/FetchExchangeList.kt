/*
 * Loads the exchange list for the view model's current category and publishes it. The separator
 * character picks which exchange-list request the repository runs. The resulting flow is combined
 * with a 350 tick flow, and each emission is turned into an Outcome. The collector then sets the
 * load state and either stores the data into brands or copies and logs the failure message.
 */
package app.watchlist.contract

import app.logging2.Logger2
import app.model2.Outcome
import app.model2.isSuccess
import app.util.ClipboardHelper
import app.util.tickerFlow
import app.watchlist.api.EtfExchangeListFetch
import app.watchlist.api.FetchCfdExchangeListContinuation
import app.watchlist.api.FetchWarrantExchangeListCoroutine
import app.watchlist.api.FutureExchangeListFetch
import app.watchlist.api.OptionExchangeListFetch
import app.watchlist.api.SpreadExchangeListSuspend
import app.watchlist.api.StockExchangeListSuspend
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart

// FetchExchangeList 类：用于获取交易所列表。
// 这个类使用 suspend 函数，适合在协程中调用。
class FetchExchangeList(val viewModel: ContractViewModel) {
	suspend operator fun invoke() {
		val repository = viewModel.repository
		// 'E' and any unlisted separator use the stock request, and 'T' and 'V' share the ETF
		// request. Only 'C' passes the store id.
		val flow = when (viewModel.separator) {
			'F' ->
				repository.request(FutureExchangeListFetch(repository))

			'S' ->
				repository.request(SpreadExchangeListSuspend(repository))

			'O' ->
				repository.request(OptionExchangeListFetch(repository))

			'E' ->
				repository.request(StockExchangeListSuspend(repository))

			'W' ->
				repository.request(FetchWarrantExchangeListCoroutine(repository))

			'C' ->
				repository.request(FetchCfdExchangeListContinuation(viewModel.storeId, repository))

			'T', 'V' ->
				repository.request(EtfExchangeListFetch(repository))

			else ->
				repository.request(StockExchangeListSuspend(repository))
		}
			.onStart { viewModel.setLoadState(LoadState.Initializing) }
		val ticker = tickerFlow(350)
		// combine emits only after both flows have emitted once, then re-runs this block with the
		// latest value of each whenever either emits; the tick value is not read.
		val combinedResult = flow.combine(ticker) { bean, time ->
			if (bean.isSuccess()) {
				val value = bean.data
				if (value!=null) {
					Outcome.Success(value)
				} else {
					Outcome.Failure("Response data is null")
				}
			} else {
				Outcome.Failure(bean.errorMessage(), bean.error)
			}
		}
		combinedResult.collect { result ->
			when (result) {
				is Outcome.Success -> {
					val exchange = result.value
					viewModel.setLoadState(LoadState.Finished)
					viewModel.brands.value = exchange
				}
				else -> {}
			}
			when (result) {
				is Outcome.Failure -> {
					val msg = result.msg
					viewModel.setLoadState(LoadState.Error)
					ClipboardHelper.copy(msg)
					Logger2.log("fetch${viewModel.categoryId}ExchangeList fail: $msg")
				}
				else -> {}
			}
		}
	}
}
