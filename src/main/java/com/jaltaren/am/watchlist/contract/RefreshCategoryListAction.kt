/*
 * Calls navigateUp on the controller that of returns for this fragment, leaving the screen;
 * nothing is refetched here.
 */
package com.jaltaren.am.watchlist.contract

import androidx.navigation.fragment.NavHostFragment.Companion as FragmentViewModelProvider

class RefreshCategoryListAction (private val fragment: CategoryListFragment) : () -> Unit {

    override fun invoke() {
        FragmentViewModelProvider.of(fragment).navigateUp()
    }
}
