/*
 * Adds or removes one contract on the watchlist, depending on its added flag, and maps each
 * ResultBean reply into an Outcome. The load state is set to Loading when collection starts and to
 * Finished when it ends. On success, the added flag is flipped on matching categories and the
 * filtered list is refreshed. On failure, the message is copied to the clipboard and logged.
 */
package app.watchlist.contract

import app.logging2.Logger2
import app.model2.Outcome
import app.model2.isSuccess
import app.model2.ResultBean
import app.watchlist.bean.CategorySymbolBean
import app.util.ClipboardHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class AddContractSuspendLambda(
    private val contract: CategorySymbolBean,
    private val viewModel: CategoryViewModel
) {
    suspend operator fun invoke() {
        val repository = viewModel.repository
        // A contract that is already added is removed, passing its active flag; otherwise the
        // chart subscription adds it.
        val fetchFlow = if (contract.added) {
            val accountId = CategoryViewModel.getCurrentAccountId(viewModel)
            repository.removeContract(accountId, contract.seriesCode, contract.instrumentCode, contract.active)
        } else {
            repository.subscribeChart(CategoryViewModel.getCurrentAccountId(viewModel), contract.seriesCode, contract.instrumentCode)
        }
        val typedFlow: Flow<ResultBean<Int>> = fetchFlow
        val downstream: FlowCollector<Outcome<Int>> = object : FlowCollector<Outcome<Int>> {
            override suspend fun emit(value: Outcome<Int>) {
                if (value is Outcome.Success) {
                    val currentCategories = viewModel.categories
                    val updated = currentCategories.map { cat ->
                        if (cat.seriesCode == contract.seriesCode) {
                            // Every category with the same series code gets the opposite of the
                            // contract's flag, e.g. added true gives false, while the contract
                            // object itself is not changed.
                            cat.withAdded(!contract.added)
                        } else {
                            cat
                        }
                    }
                    viewModel.categories = updated
                    // Re-filtering with the current query brings the visible list in line with the
                    // new categories before the selection state is recalculated.
                    viewModel.filterCategories(viewModel.searchQuery)
                    CategoryViewModel.updateNoneSelected(viewModel)
                }
                if (value is Outcome.Failure) {
                    val msg = value.msg
                    ClipboardHelper.copyText(msg)
                    // Produces log text such as "removeCounter fail: " followed by the message.
                    val action = if (contract.added) "remove" else "add"
                    Logger2.log("${action}Counter fail: $msg")
                }
            }
        }

        // combine emits only once both flows have given a value, so no result is mapped before the
        // timer's first emission; onCompletion runs on normal end, error or cancellation alike.
        typedFlow
            .onStart { viewModel.loadState.value = LoadState.Loading }
            // Each response is paired with the 500 ms timer flow before being mapped
            .combine(FlowTimer.timer(500L)) { result: ResultBean<Int>, _: Unit ->
                val outcome: Outcome<Int> = if (result.isSuccess()) {
                    val data = result.data
                    // A successful reply without data is still treated as a failure.
                    if (data != null) Outcome.Success(data) else Outcome.Failure("Response data is null")
                } else {
                    Outcome.Failure(result.errorMessage(), result.error)
                }
                outcome
            }
            .onCompletion { viewModel.loadState.value = LoadState.Finished }
            .collect(downstream)
    }
}
