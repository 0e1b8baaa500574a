/*
 * Starts FetchCategoryListCoroutine for the fragment's categoryId in the category view model's
 * scope, so the fetch is cancelled with the view model, not with the fragment's view.
 */
package com.jaltaren.am.watchlist.contract

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.watchlist.contract.FetchCategoryListCoroutine

class LoadCategoryContractsAction(private val fragment: CategoryListFragment) : () -> Unit {

    override fun invoke() {
        fragment.categoryViewModel.let {
            val categoryId = fragment.categoryId
            it.viewModelScope.launch {
                FetchCategoryListCoroutine(it, categoryId)()
            }
        }
    }
}
