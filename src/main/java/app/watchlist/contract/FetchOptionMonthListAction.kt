/*
 * Loads the option month list for the view model's title and reports progress through the view
 * model's load state. The repository subscription sets Initializing when collection starts, and
 * each fetch result is paired with a 350 ms timer flow and mapped to an Outcome. The collector
 * then either stores the list and sets Finished, or sets Error, copies the message to the
 * clipboard and logs it.
 */
package app.watchlist.contract

import app.logging2.Logger2
import app.model2.Outcome
import app.model2.isSuccess
import app.util.ClipboardHelper
import app.util.tickerFlow as timer
import app.watchlist.api.ContractRepository
import app.watchlist.api.OptionMonthListFetch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart

class FetchOptionMonthListAction(private val viewModel: ContractViewModel) {
    /**
     * 获取期权月份列表（结果至少延迟 350 毫秒发出）
     */
    suspend fun run() {
        val repository = ContractRepository()

        // Combine emits only once both flows have emitted, so the first outcome waits for the
        // timer even when the fetch returns sooner.
        repository.subscribe(
            OptionMonthListFetch(
                viewModel.title,
                repository,
            )
        )
            .onStart { viewModel.setLoadState(LoadState.Initializing) }
            .combine(timer(350L)) { result, _ ->
                if (result.isSuccess()) {
                    // A successful result with null data becomes a Failure, so the collector sets
                    // Error instead of storing null.
                    result.data?.let { Outcome.Success(it) }
                        ?: Outcome.Failure("Response data is null")
                } else {
                    Outcome.Failure(result.errorMessage(), result.error)
                }
            }
            .collect { outcome ->
                if (outcome is Outcome.Success) {
                    viewModel.optionMonthList.value = outcome.value
                    viewModel.setLoadState(LoadState.Finished)
                }

                if (outcome is Outcome.Failure) {
                    val errorMsg = outcome.msg
                    // On failure optionMonthList is not touched and keeps its previous value.
                    viewModel.setLoadState(LoadState.Error)
                    ClipboardHelper.copyText(errorMsg)
                    Logger2.log("fetchOptionMonthList fail: $errorMsg")
                }
            }
    }
}
