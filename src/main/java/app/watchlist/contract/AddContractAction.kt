/*
 * Adds or removes a watchlist contract. The request's added flag picks either a remove call or a
 * chart subscription on the repository. invoke builds the resulting flow, and nested callables
 * handle its stages in order: Loading on start, mapping each result to an Outcome, Finished on
 * error or completion, then collection. The collector flips the added flag on matching products or
 * logs the failure. All stages share the request and view model, and the product list is replaced
 * rather than edited in place.
 */
package app.watchlist.contract

import app.logging2.Logger2
import app.model2.Outcome
import app.model2.ResultBean
import app.model2.isSuccess
import app.util.ClipboardHelper
import app.watchlist.api.RemoveContractCoroutine
import app.watchlist.bean.ContractSeriesBean
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart

internal class AddContractAction(
    private val request: ContractSeriesBean,
    private val viewModel: ContractViewModel
) {
    suspend operator fun invoke() {
        val add = request.added
        val instrument = request.instrumentCode
        val seriesCode = request.seriesCode
        viewModel.repository.run {
            // An already added contract is removed, otherwise it is added
            val flow = if (add) asFlow(
                RemoveContractCoroutine(
                    ContractViewModel.currentCountryCode(),
                    seriesCode,
                    instrument,
                    request.active,
                    this
                )
            ) else subscribeChart(ContractViewModel.currentCountryCode(), seriesCode, instrument)
            // combine emits nothing until both the repository flow and the ticker have produced a
            // value, then re-maps the latest result whenever either one emits; the ticker value is
            // dropped. Because catch comes after the mapper, mapping errors also end in Finished.
            flow.onStart { AddContractStateUpdate(viewModel)() }
                .combine(ticker(500)) { r, _ -> AddContractMapper()(r) }
                .catch { AddContractErrorHandler(viewModel)(it) }
                .onCompletion { viewModel.setLoadState(LoadState.Finished) }
                .collect(AddContractCollector(viewModel, request))
        }
    }

    class AddContractStateUpdate(private val viewModel: ContractViewModel) {
        operator fun invoke() {
            viewModel.setLoadState(LoadState.Loading)
        }
    }

    class AddContractMapper {
        /**
         * A success whose data is null still becomes a Failure, so the collector never receives a
         * Success without a value.
         */
        operator fun invoke(apiResult: ResultBean<*>): Outcome<*> = if (apiResult.isSuccess())
            apiResult.data?.let { Outcome.Success(it) } ?: Outcome.Failure("Response data is null")
        else Outcome.Failure(apiResult.errorMessage(), apiResult.error)
    }

    class AddContractErrorHandler(private val viewModel: ContractViewModel) {
        operator fun invoke(_e: Throwable) {
            viewModel.setLoadState(LoadState.Finished)
        }
    }

    class AddContractCollector(
        private val viewModel: ContractViewModel,
        private val request: ContractSeriesBean
    ) :
        FlowCollector<Outcome<*>> {
        override suspend fun emit(outcome: Outcome<*>) {
            when (outcome) {
                is Outcome.Success<*> -> {
                    // Each entry with the request's series code gets added set to the inverse of
                    // request.added. For example, a request with added true leaves those entries
                    // false, and all other entries are kept as they are.
                    val updatedProducts = viewModel.allProducts.map {
                        if (it.seriesCode == request.seriesCode) {
                            val ws = !request.added
                            ContractSeriesBean(
                                display = it.display,
                                instrumentCode = it.instrumentCode,
                                seriesCode = it.seriesCode,
                                active = it.active,
                                tradeCode = it.tradeCode,
                                added = ws
                            )
                        } else {
                            it
                        }
                    }
                    viewModel.allProducts = updatedProducts
                    // Rerunning the current query makes the filtered view pick up the replaced
                    // list.
                    viewModel.search(viewModel.searchQuery)
                }

                is Outcome.Failure -> {
                    val msg = outcome.msg
                    ClipboardHelper.copy(msg)
                    // The prefix follows the request, so a failed toggle of an already added
                    // contract logs "removeCounter fail".
                    Logger2.log("${if (request.added) "remove" else "add"}Counter fail: $msg")
                }
            }
        }
    }
}
