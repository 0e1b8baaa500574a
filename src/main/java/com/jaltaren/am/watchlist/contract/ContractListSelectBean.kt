/*
 * Handles a tap on a contract list row by running AddContractAction for the tapped series on the
 * view model's coroutine scope.
 */
package com.jaltaren.am.watchlist.contract

import androidx.lifecycle.viewModelScope
import app.watchlist.bean.ContractSeriesBean
import app.watchlist.contract.AddContractAction
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

class ContractListSelectBean(val fragment: ContractListFragment, val bean: ContractSeriesBean) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        // The flag is set synchronously, before the launched coroutine runs AddContractAction.
        fragment.viewModel.loaded = true
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch { AddContractAction(bean, viewModel)() }
    }
}
