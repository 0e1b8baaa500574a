/*
 * Loads a working order in a coroutine on the fragment's lifecycle scope, so the work is cancelled
 * when that lifecycle is destroyed.
 */
package com.jaltaren.am.order

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.order.bean.OrderWorkingBean

class WorkingOrderLaunchAction(
    private val fragment: WorkingOrderFragment
) : (OrderWorkingBean) -> Unit {

    override fun invoke(bean: OrderWorkingBean) {
        fragment.lifecycleScope.launch {
            fragment.loadWorkingOrder(bean)
        }
    }
}
