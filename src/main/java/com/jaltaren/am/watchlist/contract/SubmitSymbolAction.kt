/*
 * When invoked, runs fetchProductTypeAndCategory in the fragment view model's scope, which
 * outlives the fragment's view.
 */
package com.jaltaren.am.watchlist.contract

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class SubmitSymbolAction(
    val fragment: AddSymbolFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.viewModelScope.launch {
            fetchProductTypeAndCategory(fragment.viewModel)
        }
    }
}
