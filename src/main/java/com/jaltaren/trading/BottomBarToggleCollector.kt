/*
 * Shows or hides the first tab's dot according to each emitted flag.
 */
package com.jaltaren.trading

import kotlinx.coroutines.flow.FlowCollector

class BottomBarToggleCollector(val activity: MainActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.mBinding.tabBar.setDotVisibleAt(0, value)
    }
}
