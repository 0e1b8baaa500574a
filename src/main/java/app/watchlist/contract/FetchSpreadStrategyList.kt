/*
 * Fetches the spread strategy list for the current country code and the view model's title, then
 * publishes it to the view model. The load state becomes Loading when collection starts. Each
 * response is mapped to an outcome and handed to the collector, which sets the list and a final
 * load state.
 */
package app.watchlist.contract

import app.util.ClipboardHelper
import app.logging2.Logger2
import app.model2.Outcome
import app.model2.isSuccess
import app.model2.ResultBean
import app.watchlist.bean.SpreadStrategyBean as BaseResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart

class FetchSpreadStrategyList(
    private val viewModel: CatalogViewModel
) {

    class ResponseMapper(
        private val response: ResultBean<List<BaseResult>>
    ) {

        /**
         * A successful response with null data still becomes a failure, so the collector never
         * stores a null list.
         */
        fun map(): Outcome<List<BaseResult>> {
            return if (response.isSuccess()) {
                val data = response.data
                if (data != null) {
                    Outcome.Success(data)
                } else {
                    Outcome.Failure("Response data is null")
                }
            } else {
                Outcome.Failure(response.errorMessage(), response.error)
            }
        }
    }

    class SpreadStrategyCollector<T>(
        private val viewModel: CatalogViewModel
    ) : FlowCollector<Outcome<T>> {

        override suspend fun emit(value: Outcome<T>) {
            if (value is Outcome.Success) {
                viewModel.colors.value = value.value as List<BaseResult>
                viewModel.setLoadState(LoadState.Finished)
            }
            if (value is Outcome.Failure) {
                val s = value.msg
                // On failure the list is cleared, and the message is copied to the clipboard as
                // well as logged.
                viewModel.colors.value = emptyList()
                viewModel.setLoadState(LoadState.Error)
                ClipboardHelper.copy(s)
                Logger2.log("fetchSpreadStrategyList fail: $s")
            }
        }
    }

    suspend operator fun invoke() {
        val repository = viewModel.repository
        // The country code and title are read once per call, so each invocation uses their values
        // at that moment.
        val countryCode = CatalogViewModel.currentCountryCode()
        val title = viewModel.title

        repository.getSpreadStrategyList(
            countryCode,
            title
        ).onStart {
            viewModel.setLoadState(LoadState.Loading)
        }.combine(delayFlow(350)) { response, _ ->
            // the result is only emitted once the 350 ms delay flow has emitted too
            ResponseMapper(response).map()
        }.collect(SpreadStrategyCollector(viewModel))
    }
}
