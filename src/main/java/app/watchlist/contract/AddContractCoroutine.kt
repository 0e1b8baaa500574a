package app.watchlist.contract

import OooO0O0.OooOooo_2
import Ooooo0o.OooO0OO_2
import app.logging2.Logger2
import app.model2.Outcome
import app.watchlist.bean.ContractInstrumentBean
import app.util.ClipboardHelper
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import o0O0oo.OooOOOo_2

suspend fun addContract(vm: ContractSearchViewModel, item: ContractInstrumentBean) {
    vm.loadState
        .addContract(vm.currency, item.code, item.code)
        .onStart { vm.setStatus(LoadState.Loading) }
        .combine(OooO0OO_2.OooO(500L)) { response, _ ->
            if (response.isSuccess()) {
                response.data?.let { Outcome.Success(it) }
                    ?: Outcome.Failure("Response data is null")
            } else {
                Outcome.Failure(response.errorMessage(), response.error)
            }
        }
        .catch { vm.setStatus(LoadState.Finished) }
        .collect { outcome ->
            if (outcome is Outcome.Success) {
                val index = outcome.value as Int
                val isJoke = OooOooo_2.Oooo000(OooOOOo_2.o00O0O(item.code))
                if (isJoke) {
                    vm.pinnedItems.add(item.code)
                }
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
