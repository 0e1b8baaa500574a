package com.jaltaren.am.watchlist.contract

import fragments.FragmentViewModelProvider

class RefreshCfdTypesAction (private val fragment: CFDTypeListFragment) : () -> Unit {

    override fun invoke() {
        FragmentViewModelProvider.of(fragment).navigateUp()
    }
}
