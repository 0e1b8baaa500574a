package com.jaltaren.am.watchlist.contract

import kotlin.jvm.internal.Lambda
import navhost.NavHostHelper

class ExchangeListRefreshAction(val fragment: ExchangeListFragment) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        NavHostHelper.findNavController(fragment).popBackStack()
    }
}
