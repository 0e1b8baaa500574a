/*
 * Hosts the price alert screen. It reads a product code, a series code and an optional alert id
 * from the intent, sets the Compose content, and starts a block tied to the STARTED state. When
 * both codes are present it primes the view model and launches data setup; otherwise it logs and
 * closes. On destroy it releases the price topic subscription.
 */
package com.jaltaren.trading.alert

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.alert.ui.PriceAlertViewModel
import app.alert.ui.SetupDataCoroutine
import app.alert.ui.SetupDataErrorHandler
import app.base.BaseComponent
import app.coroutine.IntentExtraProperty
import app.message.log
import app.pmp.PMPManager2
import theme.AppTheme
import app.ui.view.isFirstAlertCode
import app.ui.view.isSecondAlertCode
import kotlinx.coroutines.launch

class PriceAlertActivity : BaseComponent() {

    private val mProductCode by IntentExtraProperty<Char?>("_product_code", null)
    private val mSeriesCode by IntentExtraProperty<String?>("_series_code", null)
    private val mPriceAlertId by IntentExtraProperty<String?>("_price_alert_id", null)

    val viewModel by viewModels<PriceAlertViewModel>()
    /** The alert's product code, as the feed's status filter reads it. */
    val productCode: Char? get() = mProductCode

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            AppTheme {
                PriceAlertContentLambda(this).invoke(androidx.compose.runtime.currentComposer, 0)
            }
        }

        lifecycleScope.launch {
            // AlertLaunchLambda starts each time the activity reaches STARTED and is cancelled
            // when the activity drops below that state, so its work restarts on every return to
            // the foreground.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, AlertLaunchLambda(this@PriceAlertActivity))
        }

        val productCode = mProductCode
        val seriesCode = mSeriesCode

        if (productCode != null && seriesCode != null) {
            viewModel.apply {
                val priceAlertId = mPriceAlertId
                // A present alert id puts the view model in amend mode, which is why
                // onAmendSuccess then shows the amend message instead of the create one.
                if (priceAlertId != null) {
                    isSubscribed = true
                    symbol = priceAlertId
                }

                // For these product codes the last alert type option is dropped; the list must not
                // be empty here, because last() throws on an empty list.
                if (productCode.isFirstAlertCode || productCode.isSecondAlertCode) {
                    alertTypeOptions.remove(alertTypeOptions.last())
                }

                // Runs only after the fields above are set, so the setup coroutine starts from the
                // adjusted options and subscription state; its failures go to
                // SetupDataErrorHandler.
                tryLaunch(SetupDataCoroutine(this, seriesCode, productCode), SetupDataErrorHandler())
            }
        }
        else {
            "Parameters error".log()
            // The screen cannot load without both codes, so it closes at once.
            finish()
        }
    }

    /** The form's submit: checks the price against the live one, then creates or amends the alert. */
    fun actionSubmit() = SubmitPriceAlertAction(this).invoke()

    /** The server kept the alert: say so, and close handing the amend back to the alerts list (ReturnAmendSuccessAction). */
    fun onAmendSuccess() {
        app.util.ClipboardHelper.showMessage(getString(if (viewModel.isSubscribed) com.jaltaren.trading.R.string.td_alert_amend_success else com.jaltaren.trading.R.string.td_alert_create_success))
        ReturnAmendSuccessAction(this).invoke()
    }

    /** The expiry date's picker (ShowDatePickerFunction: this function's reference). */
    fun actionPickerDate() = ShowDatePickerFunction(0, this, PriceAlertActivity::class.java, "actionPickerDate", "actionPickerDate()V", 0).invoke()

    override fun onDestroy() {
        super.onDestroy()

        mSeriesCode?.let { series ->
            viewModel.apply {
                // The unsubscribe is sent only when the spec was loaded, the manager is still
                // connected, and a price topic exists; in any other case nothing is sent.
                if (spec != null && !PMPManager2.instance.disconnected) {
                    getPriceTopic()?.let {
                        PMPManager2.instance.unsubscribeItemSafe(series, it)
                    }
                }
            }
        }
    }
}
