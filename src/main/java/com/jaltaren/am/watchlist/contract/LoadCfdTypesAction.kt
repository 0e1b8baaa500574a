/*
 * Starts FetchCfdProductTypes in the view model's scope and keeps the returned Job in job; each
 * call overwrites the previous reference.
 */
package com.jaltaren.am.watchlist.contract

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.watchlist.contract.FetchCfdProductTypes

class LoadCfdTypesAction (private val fragment: CFDTypeListFragment) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.let {
            it.job = it.viewModelScope.launch {
                FetchCfdProductTypes(it)()
            }
        }
    }
}
