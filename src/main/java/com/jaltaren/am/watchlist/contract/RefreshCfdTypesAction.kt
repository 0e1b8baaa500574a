/*
 * Calls navigateUp on the controller that of returns for this fragment; nothing is refetched here.
 */
package com.jaltaren.am.watchlist.contract

import androidx.navigation.fragment.NavHostFragment.Companion as FragmentViewModelProvider

class RefreshCfdTypesAction (private val fragment: CFDTypeListFragment) : () -> Unit {

    override fun invoke() {
        FragmentViewModelProvider.of(fragment).navigateUp()
    }
}
