/*
 * Bound function reference that, given a history bean, shows its detail dialog through the child
 * fragment manager of the inactive price alert fragment it was bound to.
 */
package com.jaltaren.trading.alert

import alert.bean.PriceAlertHistoryBean
import functions.ComposableFunction
import app.compose.joins.FunctionRef as FunctionReference

class ShowDetailDialogFunction(i: Int, obj: Any?, cls: Class<*>, str: String, str2: String, i2: Int) : FunctionReference(i, obj, cls, str, str2, i2), ComposableFunction<PriceAlertHistoryBean, Unit> {
    override fun invoke(p0: PriceAlertHistoryBean) {
        val priceAlertInActiveFragment = this.receiver as PriceAlertInActiveFragment
        PriceAlertDetailDialog.show(priceAlertInActiveFragment.childFragmentManager, p0)
    }
}
