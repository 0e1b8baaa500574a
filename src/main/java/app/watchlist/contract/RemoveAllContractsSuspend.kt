/*
 * Removes every contract in the given list for the current account and updates the category view
 * model with the result. run() builds a removal call from the account id and turns it into a flow
 * through the repository. It joins that flow with delayFlow(500L) and maps each ResultBean to an
 * Outcome. Load state goes to Loading on start and to Finished at the end, unless a failure has
 * set Error.
 */
package app.watchlist.contract

import app.logging2.Logger2
import app.watchlist.api.RemoveContractsCoroutine
import app.watchlist.bean.CategorySymbolBean
import app.model2.Outcome
import app.model2.ResultBean
import app.util.ClipboardHelper
import app.watchlist.bean.ContractData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart

//干掉所有加入的合约
class RemoveAllContractsSuspend(
    private val vm: CategoryViewModel,
    private val contracts: List<ContractData>
) {
    suspend fun run() {
        val accountId = vm.getCurrentAccountId()

        val coroutineApi = RemoveContractsCoroutine(
            accountId = accountId,
            contracts = contracts,
            repository = vm.repository
        )
        val flow = vm.repository.asFlow(coroutineApi = coroutineApi)
        flow
            .onStart { vm.loadState.value = LoadState.Loading }
            // 与 500ms 的延时流合并后再转换成功和失败的结果
            .combine<ResultBean<Int>, Unit, Outcome<Int>>(delayFlow(500L)) { result, _ ->
                if (result.isSuccess) {
                    val data = result.data
                    if (data != null) {
                        Outcome.Success(data)
                    } else {
                        // A successful result that carries no data is still treated as a failure.
                        Outcome.Failure("Response data is null")
                    }
                } else {
                    Outcome.Failure(result.errorMessage(), result.error)
                }
            }
            .catch {
                vm.loadState.value = LoadState.Finished
            }
            .onCompletion { if (vm.loadState.value != LoadState.Error) vm.loadState.value = LoadState.Finished }
            .collect(object : FlowCollector<Outcome<Int>> {
                override suspend fun emit(value: Outcome<Int>) {

                    if (value is Outcome.Success<Int>) {
                        val data = value.value
                        vm.noneSelected.value = false
                        // On success every category is marked as not added.
                        vm.categories = vm.categories.map {
                            it.withAdded(false)
                        }
                        vm.filteredCategories.value = vm.categories
                        // The full list is published first, then filterCategories is called with
                        // the current searchQuery.
                        vm.filterCategories(vm.searchQuery)

                    }
                    if (value is Outcome.Failure) {
                        val msg = value.msg
                        // The failure message is copied to the clipboard before the state changes
                        // to Error.
                        ClipboardHelper.copy(msg)
                        vm.loadState.value = LoadState.Error
                        Logger2.e("removeContracts fail: $msg")
                    }

                }
            })
    }
}
