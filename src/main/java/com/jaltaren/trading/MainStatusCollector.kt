package com.jaltaren.trading

import app.global.LoginSignal
import kotlinx.coroutines.flow.FlowCollector

/**
 * Switches the tab bar back to the first tab on any login signal other than OK or None.
 */
class MainStatusCollector(val activity: MainActivity) : FlowCollector<LoginSignal> {
    override suspend fun emit(value: LoginSignal) {
        when (value) {
            LoginSignal.OK,
            LoginSignal.None -> {
            }
            else -> {
                activity.mBinding.tabBar.selectTab(0)
            }
        }
    }
}
