/*
 * Runs the add-all toggle of the category list. If noneSelected is true, it removes the contracts
 * built from every categories entry; otherwise it adds all contracts of the fragment's categoryId.
 */
package com.jaltaren.am.watchlist.contract

import androidx.lifecycle.viewModelScope
import app.watchlist.bean.ContractData
import kotlinx.coroutines.launch
import app.watchlist.contract.AddAllContractsContinuation
import app.watchlist.contract.RemoveAllContractsSuspend

class LoadCategoriesAction (private val fragment: CategoryListFragment) : () -> Unit {

    override fun invoke() {
        // loaded is set synchronously before either coroutine starts, so it stays true even if the
        // later call fails.
        fragment.contractViewModel.loaded = true
        if (fragment.categoryViewModel.noneSelected.value) {
            fragment.categoryViewModel.let {
                // Only seriesCode, instrumentCode and active are copied, and an empty categories
                // list yields an empty ContractData list.
                val contracts = it.categories.map { p ->
                    ContractData(
                        seriesCode = p.seriesCode,
                        instrumentCode = p.instrumentCode,
                        active = p.active
                    )
                }
                it.viewModelScope.launch {
                    RemoveAllContractsSuspend(it, contracts).run()
                }
            }
        } else {
            fragment.categoryViewModel.let {
                val categoryId = fragment.categoryId
                it.viewModelScope.launch {
                    AddAllContractsContinuation(it, categoryId)()
                }
            }
        }
    }
}
