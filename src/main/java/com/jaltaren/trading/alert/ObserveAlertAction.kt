/*
 * Cancels one alert: it shows the fragment's loading indicator, then asks the view model to cancel
 * it by alertId.
 */
package com.jaltaren.trading.alert

import alert.bean.PriceAlertHistoryBean
import text.ReceiverCallback
import app.compose.joins.showLoading

class ObserveAlertAction(private val receiver: PriceAlertActiveFragment) : Function1<PriceAlertHistoryBean, Unit> {

    override fun invoke(alert: PriceAlertHistoryBean) {
        receiver.showLoading()
        // Tied to viewLifecycleOwner, so the result stops being delivered once the fragment's view
        // is destroyed.
        receiver.viewModel.cancelPriceAlert(alert.alertId)
            .observe(receiver.viewLifecycleOwner, ReceiverCallback(receiver, 2))
    }
}
