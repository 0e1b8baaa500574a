/*
 * Adds one tapped contract: loaded is set on the contract view model at once, then
 * AddContractSuspendLambda runs for the bean captured at construction, in the category view
 * model's scope.
 */
package com.jaltaren.am.watchlist.contract

import androidx.lifecycle.viewModelScope
import app.watchlist.bean.CategorySymbolBean
import kotlinx.coroutines.launch
import app.watchlist.contract.AddContractSuspendLambda

class SelectContractAction(
    private val fragment: CategoryListFragment,
    private val bean: CategorySymbolBean
) : () -> Unit {

    override fun invoke() {
        fragment.contractViewModel.loaded = true

        fragment.categoryViewModel.let {
            it.viewModelScope.launch {
                AddContractSuspendLambda(bean, it)()
            }
        }
    }
}
