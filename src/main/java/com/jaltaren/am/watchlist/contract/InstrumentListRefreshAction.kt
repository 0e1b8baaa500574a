/*
 * Pops the current destination off the back stack of the navigation controller that hosts the
 * instrument list fragment.
 */
package com.jaltaren.am.watchlist.contract

import kotlin.jvm.internal.Lambda
import androidx.navigation.fragment.NavHostFragment.Companion as NavHostHelper

class InstrumentListRefreshAction(val fragment: InstrumentListFragment) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        NavHostHelper.findNavController(fragment).popBackStack()
    }
}
