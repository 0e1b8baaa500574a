package com.jaltaren.am.watchlist.contract

import fragments.FragmentViewModelProvider

class RefreshCategoryListAction (private val fragment: CategoryListFragment) : () -> Unit {

    override fun invoke() {
        FragmentViewModelProvider.of(fragment).navigateUp()
    }
}
