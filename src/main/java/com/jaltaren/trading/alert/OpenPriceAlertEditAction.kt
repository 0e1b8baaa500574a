/*
 * Opens PriceAlertActivity to edit an existing alert. It passes the product code, series code and
 * alert id as extras, and routes the result through the fragment's resultLauncher.
 */
package com.jaltaren.trading.alert

import android.content.Intent
import alert.bean.PriceAlertHistoryBean
import result.ResultCallback
import app.ui.view.CharHelper

internal class OpenPriceAlertEditAction(private val receiver: PriceAlertActiveFragment) : Function1<PriceAlertHistoryBean, Unit> {
    override fun invoke(alert: PriceAlertHistoryBean) {
        val seriesCode = alert.seriesCode
        val intent = Intent(receiver.activity, PriceAlertActivity::class.java)
            .putExtra("_product_code", CharHelper.firstChar(seriesCode))
            .putExtra("_series_code", seriesCode)
            .putExtra("_price_alert_id", alert.alertId)
        val callback = ResultCallback(receiver, 5)
        val resultLauncher = receiver.resultLauncher
        // The callback must be set before launch, because the launcher delivers its result to
        // whichever callback is currently assigned.
        resultLauncher.callback = callback
        resultLauncher.launcher.launch(intent)
    }
}
