/*
 * Pops the current destination off the back stack of the navigation controller that hosts the
 * exchange list fragment.
 */
package com.jaltaren.am.watchlist.contract

import kotlin.jvm.internal.Lambda
import androidx.navigation.fragment.NavHostFragment.Companion as NavHostHelper

class ExchangeListRefreshAction(val fragment: ExchangeListFragment) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        NavHostHelper.findNavController(fragment).popBackStack()
    }
}
