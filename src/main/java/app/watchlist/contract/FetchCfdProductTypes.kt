/*
 * Loads the CFD product type list from the repository, publishes it to the view model's stores and
 * tracks progress in the load state. The flow sets Initializing on start and pairs each result
 * with the latest value of a 350 ticker before mapping it to an Outcome. The collector then either
 * stores the list and sets Finished, or sets Error, copies the message to the clipboard and logs
 * it.
 */
package app.watchlist.contract

import app.logging2.Logger2
import app.model2.Outcome
import app.model2.isSuccess
import app.model2.ResultBean
import app.util.ClipboardHelper
import app.watchlist.api.FetchCfdProductTypeListContinuation
import app.watchlist.bean.CFDProductTypeBean
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart

internal class FetchCfdProductTypes(private val viewModel: ContractViewModel) {
    suspend operator fun invoke() {
        viewModel.repository.asFlow(
            FetchCfdProductTypeListContinuation(
                viewModel.repository
            )
        )
            .onStart { FetchCfdProductTypesInit(viewModel)() }
            .combine(ticker(350)) { apiResult, _ -> FetchCfdProductTypesMapper()(apiResult) }
            .collect(FetchCfdProductTypesCollector(viewModel))
    }

    class FetchCfdProductTypesInit(private val viewModel: ContractViewModel) {
        operator fun invoke() {
            viewModel.setLoadState(LoadState.Initializing)
        }
    }

    class FetchCfdProductTypesMapper {
        operator fun invoke(apiResult: ResultBean<List<CFDProductTypeBean>>): Outcome<List<CFDProductTypeBean>> = if (apiResult.isSuccess())
            apiResult.data?.let { Outcome.Success(it) } ?: Outcome.Failure("Response data is null")
        else Outcome.Failure(apiResult.errorMessage(), apiResult.error)
    }

    class FetchCfdProductTypesCollector(private val viewModel: ContractViewModel) :
        FlowCollector<Outcome<*>> {
        override suspend fun emit(outcome: Outcome<*>) {
            when (outcome) {
                is Outcome.Success<*> -> {
                    // The mapper wraps only the response list in Success, so the value is cast
                    // back to that list.
                    val body = outcome.value as List<CFDProductTypeBean>
                    viewModel.stores.value = body
                    viewModel.setLoadState(LoadState.Finished)
                }

                is Outcome.Failure -> {
                    val msg = outcome.msg
                    // There is no catch stage, so an exception from the repository flow escapes
                    // invoke without reaching this branch or setting Error.
                    viewModel.setLoadState(LoadState.Error)
                    ClipboardHelper.copy(msg)
                    Logger2.log("fetchCFDProductTypeList fail: $msg")
                }
            }
        }
    }
}
