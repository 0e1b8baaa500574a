/*
 * Loads the instrument list for the exchange held in the view model's mode and publishes it. The
 * separator picks the futures, spread or option request, and the flow is combined with a 350 tick
 * flow into Outcome values. The collector updates the load state, then either stores the results
 * or copies and logs the failure.
 */
package app.watchlist.contract

import app.logging2.Logger2
import app.model2.Outcome
import app.model2.isSuccess
import app.util.ClipboardHelper
import app.util.tickerFlow
import app.watchlist.api.FutureInstrumentListFetch
import app.watchlist.api.OptionInstrumentListFetch
import app.watchlist.api.SpreadInstrumentListSuspend
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart

class FetchInstrumentList(val viewModel: ContractViewModel) {
	suspend operator fun invoke() {
		val repository = viewModel.repository
		val exchange = viewModel.mode
		// 'L', 'F' and any unlisted separator all use the futures request.
		val flow = when (viewModel.separator) {
			'L',
			'F' ->
				repository.request(FutureInstrumentListFetch(exchange, repository))

			'S' ->
				repository.request(SpreadInstrumentListSuspend(exchange, repository))

			'O' ->
				repository.request(OptionInstrumentListFetch(exchange, repository))

			else ->
				repository.request(FutureInstrumentListFetch(exchange, repository))
		}
			.onStart {
				viewModel.setLoadState(LoadState.Initializing)
				// onStart runs before the request flow is collected, so the search query is
				// cleared each time a load begins.
				viewModel.query = ""
			}
		val ticker = tickerFlow(350)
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
					val instruments = result.value
					viewModel.setLoadState(LoadState.Finished)
					// The same list goes to both categoryItems and the prices state.
					viewModel.categoryItems = instruments
					viewModel.prices.value = instruments
				}
				else -> {}
			}
			when (result) {
				is Outcome.Failure -> {
					val msg = result.msg
					viewModel.setLoadState(LoadState.Error)
					ClipboardHelper.copy(msg)
					Logger2.log("fetch${viewModel.categoryId}InstrumentList fail: $msg")
				}
				else -> {}
			}
		}
	}
}
