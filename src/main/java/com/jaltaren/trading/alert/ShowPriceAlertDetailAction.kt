/*
 * Shows the given PriceAlertHistoryBean in PriceAlertDetailDialog through the receiver fragment's
 * child fragment manager, so the dialog belongs to that fragment.
 */
package com.jaltaren.trading.alert

import alert.bean.PriceAlertHistoryBean

internal class ShowPriceAlertDetailAction(private val receiver: PriceAlertActiveFragment) : Function1<PriceAlertHistoryBean, Unit> {
    override fun invoke(alert: PriceAlertHistoryBean) =
        PriceAlertDetailDialog.show(receiver.childFragmentManager, alert)
}
