/*
 * Starts loading the exchange list on the view model's coroutine scope when invoked.
 */
package com.jaltaren.am.watchlist.contract

import androidx.lifecycle.viewModelScope
import app.watchlist.contract.FetchExchangeList
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

class ExchangeListLoadData(val fragment: ExchangeListFragment) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        val viewModel = fragment.viewModel
        // The new Job overwrites viewModel.job, and a previous load is not cancelled here.
        viewModel.job = viewModel.viewModelScope.launch { FetchExchangeList(viewModel)() }
    }
}
