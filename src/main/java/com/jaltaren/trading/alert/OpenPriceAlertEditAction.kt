package com.jaltaren.trading.alert

import android.content.Intent
import alert.bean.PriceAlertHistoryBean
// pending: orders: import result.ResultCallback
import app.ui.view.CharHelper

internal class OpenPriceAlertEditAction(private val receiver: PriceAlertActiveFragment) : Function1<PriceAlertHistoryBean, Unit> {
    override fun invoke(alert: PriceAlertHistoryBean) {
        val seriesCode = alert.seriesCode
        val intent = Intent(receiver.activity, PriceAlertActivity::class.java)
            .putExtra("_product_code", CharHelper.firstChar(seriesCode))
            .putExtra("_series_code", seriesCode)
            .putExtra("_price_alert_id", alert.alertId)
        // pending: orders: val callback = ResultCallback(receiver, 5)
        // pending: orders: val resultLauncher = receiver.resultLauncher
        // pending: orders: resultLauncher.callback = callback
        // pending: orders: resultLauncher.launcher.launch(intent)
        receiver.startActivity(intent) // the launch above without its result (orders' ActivityResultHelper); drop when it is restored
    }
}
