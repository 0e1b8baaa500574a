package com.jaltaren.trading.alert

import android.app.Activity
import android.content.Intent

/**
 * Sets result OK with amend_success extra and finishes the activity.
 */
internal class ReturnAmendSuccessAction(private val receiver: PriceAlertActivity) : () -> Unit {
    override fun invoke() {
        receiver.setResult(Activity.RESULT_OK, Intent().putExtra("amend_success", true))
        receiver.finish()
    }
}
