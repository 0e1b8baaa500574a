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
import app.base.tryLaunch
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            AppTheme {
                PriceAlertContentLambda(this)
            }
        }

        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, AlertLaunchLambda(this@PriceAlertActivity))
        }

        val productCode = mProductCode
        val seriesCode = mSeriesCode

        if (productCode != null && seriesCode != null) {
            viewModel.apply {
                val priceAlertId = mPriceAlertId
                if (priceAlertId != null) {
                    subscribed = true
                    symbol = priceAlertId
                }

                if (productCode.isFirstAlertCode || productCode.isSecondAlertCode) {
                    alertTypeOptions.remove(alertTypeOptions.last())
                }

                tryLaunch(SetupDataCoroutine(this, seriesCode, productCode), SetupDataErrorHandler())
            }
        }
        else {
            "Parameters error".log()
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        mSeriesCode?.let { series ->
            viewModel.apply {
                if (spec != null && pmpClient().session()?.isValid() == true) {
                    priceTopic?.let {
                        PMPManager2.instance.unsubscribeItemSafe(series, it)
                    }
                }
            }
        }
    }
}
