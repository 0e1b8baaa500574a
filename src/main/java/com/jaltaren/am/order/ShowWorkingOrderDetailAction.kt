/*
 * Opens the detail dialog for the tapped working order, hosted by the fragment's child fragment
 * manager.
 */
package com.jaltaren.am.order

import app.order.bean.OrderWorkingBean

class ShowWorkingOrderDetailAction(
    private val fragment: WorkingOrderFragment
) : (OrderWorkingBean) -> Unit {

    override fun invoke(bean: OrderWorkingBean) {
        WorkingOrderDetailDialog.show(
            fm = fragment.childFragmentManager,
            bean = bean
        )
    }
}
