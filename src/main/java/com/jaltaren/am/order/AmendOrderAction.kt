/*
 * Handles an amend request for a working order: it logs the order id, marks the order as selected
 * in the fragment's view model, and then routes to the amend screen.
 */
package com.jaltaren.am.order

import app.ui.view.CharHelper
import app.logging2.Logger2
import app.navigation.RouteBuilder
import app.order.bean.OrderWorkingBean

class AmendOrderAction(
    private val fragment: WorkingOrderFragment
) : (OrderWorkingBean) -> Unit {

    override fun invoke(bean: OrderWorkingBean) {
        val orderId = bean.orderId
        Logger2.log("amendOrder: $orderId")

        fragment.viewModel.selectOrder(orderId, bean.orderType)

        val context = fragment.requireContext()
        val seriesCode = bean.seriesCode

        // The product code is derived from the series code, so the route carries the order id,
        // that code and the series code.
        RouteBuilder("/AmendOrder")
            .putExtra("_order_id", orderId)
            .put("_product_code", CharHelper.toProductCode(seriesCode))
            .putExtra("_series_code", seriesCode)
            .navigate(context, -1)
    }
}
