/*
 * Starts loading the series list on the view model's coroutine scope when invoked.
 */
package com.jaltaren.am.watchlist.contract

import androidx.lifecycle.viewModelScope
import app.watchlist.contract.FetchSeriesListCoroutine
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

class ContractListLoadData(val fragment: ContractListFragment) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        val viewModel = fragment.viewModel
        // The new Job overwrites viewModel.job, and any earlier load is not cancelled here.
        viewModel.job = viewModel.viewModelScope.launch { FetchSeriesListCoroutine(viewModel)() }
    }
}
