/*
 * Adds a searched contract through the repository, showing Loading until the flow ends and
 * Finished afterwards; on success it removes the item from the filtered list, and on failure it
 * logs the message and copies it to the clipboard.
 */
package app.watchlist.contract

import app.ui.view.CharHelper as OooOooo_2
import app.util.tickerFlow
import app.ui.view.Oooo000
import app.ui.view.o00O0O
import app.model2.isSuccess
import app.logging2.Logger2
import app.model2.Outcome
import app.watchlist.bean.ContractInstrumentBean
import app.util.ClipboardHelper
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import app.ui.view.CharHelper as OooOOOo_2

suspend fun addContract(vm: ContractSearchViewModel, item: ContractInstrumentBean) {
    vm.repository
        .asFlow { vm.repository.addContract(vm.currency, item.code, item.code) }
        .onStart { vm.setStatus(LoadState.Loading) }
        .combine(tickerFlow(500L)) { response, _ ->
            if (response.isSuccess()) {
                response.data?.let { Outcome.Success(it) }
                    ?: Outcome.Failure("Response data is null")
            } else {
                Outcome.Failure(response.errorMessage(), response.error)
            }
        }
        .catch { vm.setStatus(LoadState.Finished) }
        .onCompletion { vm.setStatus(LoadState.Finished) }
        .collect { outcome ->
            if (outcome is Outcome.Success) {
                val index = outcome.value as Int
                val isJoke = OooOooo_2.Oooo000(OooOOOo_2.o00O0O(item.code))
                if (isJoke) {
                    vm.pinnedItems.add(item.code)
                }
                // The copy is edited and republished through setFilteredItems; remove drops only
                // the first element equal to item.
                val ls = vm.filteredItems.value.toMutableList()
                ls.remove(item)
                vm.setFilteredItems(ls)
            }
            val errorMsg: String? = when {
                outcome is Outcome.Failure -> outcome.msg
                else -> null
            }

            if (errorMsg != null) {
                Logger2.log("addContract failed: ${errorMsg}")

                ClipboardHelper.copy(errorMsg)
            }
        }
}
