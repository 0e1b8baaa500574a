/*
 * Starts loading the instrument list on the view model's coroutine scope when invoked.
 */
package com.jaltaren.am.watchlist.contract

import androidx.lifecycle.viewModelScope
import app.watchlist.contract.FetchInstrumentList
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

class InstrumentListLoadData(val fragment: InstrumentListFragment) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        val viewModel = fragment.viewModel
        // The new Job overwrites viewModel.job, and an earlier load is not cancelled here.
        viewModel.job = viewModel.viewModelScope.launch { FetchInstrumentList(viewModel)() }
    }
}
