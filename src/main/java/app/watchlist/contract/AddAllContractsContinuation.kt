/*
 * Adds a category for the current account and then, only if that insert succeeds, fetches the
 * category's symbol list and applies it to the view model. Loading state is set when the chain
 * starts and set to finished when it completes. Failures of either step are logged and their
 * message copied to the clipboard.
 */
package app.watchlist.contract

import app.logging2.Logger2
import app.model2.Outcome
import app.model2.toOutcome
import app.util.ClipboardHelper
import kotlinx.coroutines.flow.map
import app.watchlist.bean.CategorySymbolBean
import app.watchlist.api.CategorySymbolListFetch
import app.watchlist.api.InsertCategoryCoroutine
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

class AddAllContractsContinuation(private val viewModel: CategoryViewModel, private val categoryId: String) {

    suspend operator fun invoke() {
        val accountId = viewModel.getCurrentAccountId()
        val fetchInit = InsertCategoryCoroutine(accountId, categoryId, repository = viewModel.repository)

        viewModel.repository.asFlow(fetchInit).onStart {
            viewModel.loadState.value = LoadState.Loading
        }.catch {
            viewModel.loadState.value = LoadState.Finished
        }.flatMapConcat {
            if (it.isSuccess) {
                val fetchInit2 = CategorySymbolListFetch(accountId, categoryId, repository = viewModel.repository)
                viewModel.repository.asFlow(fetchInit2)
            } else {
                Logger2.error("""insertCategory fail: ${it}.safeMsg""")
                ClipboardHelper.copy(it.errorMessage)
                // An empty flow completes without emitting, so the collector sees nothing but
                // onCompletion still marks loading finished.
                flow { }
            }
        }.map { it.toOutcome() }.onCompletion { viewModel.loadState.value = LoadState.Finished }
            .collect(ContractListCollector(viewModel))
    }

    private class ContractListCollector(val viewModel: CategoryViewModel) : FlowCollector<Outcome<*>> {
        override suspend fun emit(value: Outcome<*>) {
            if (value is Outcome.Success) {
                // Unchecked cast: the collector assumes the fetch's success value is a list of
                // CategorySymbolBean.
                val list = value.value as List<CategorySymbolBean>
                viewModel.categories = list
                viewModel.filteredCategories.value = list
                // The full list is stored first, then the current search query is reapplied so the
                // visible list stays filtered.
                viewModel.filterCategories(viewModel.searchQuery)
                viewModel.updateNoneSelected()
            }
            if (value is Outcome.Failure) {
                val msg = value.msg
                ClipboardHelper.copy(msg)
                Logger2.error("""fetchCategorySymbolList fail: ${msg}""", value.error)
            }
        }
    }
}
