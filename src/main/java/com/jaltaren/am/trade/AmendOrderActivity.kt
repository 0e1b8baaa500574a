package com.jaltaren.am.trade

import app.amend.AmendOrderSetup
import app.amend.AmendOrderViewModel
import app.amend.InitDataCoroutine
import app.amend.SetupDataErrorHandler
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.base.BaseComponent
import base.init
import app.coroutine.IntentExtraProperty
import kotlinx.coroutines.launch
import pmp.PMPManager
import support.StateCallback
import theme.ChartStyles
import view.copyToClipboard

/**
 * 修改订单界面
 */
class AmendOrderActivity : BaseComponent() {

    private val mProductCode: Char? by IntentExtraProperty("_product_code", null)
    private val mOrderId: String? by IntentExtraProperty("_order_id", null)
    private val mSeriesCode: String? by IntentExtraProperty("_series_code", null)

    val viewModel: AmendOrderViewModel by viewModels()

    val enabledState = mutableStateOf(true)
    val disabledState = mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            ChartStyles {
                AmendOrderContent(activity = this)
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED, AmendOrderInitCoroutine(this@AmendOrderActivity))
        }

        val p = mProductCode
        val id = mOrderId
        val code = mSeriesCode
        if (p != null && id != null && code != null) {
            viewModel.init(AmendOrderSetup(
                vm = viewModel,
                seriesCode = code,
                productCode = p,
                orderId = id,
            ), SetupDataErrorHandler(viewModel))
            viewModel.amendState.observe(this, AmendOrderStateObserver(StateCallback(this, 5)))
            lifecycleScope.launch(block = InitDataCoroutine(this))
        } else {
            "Parameters error".copyToClipboard()
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mSeriesCode?.let {
            if (viewModel.hasBidAccess()) {
                val topic = if (viewModel.subscription != null) {
                    viewModel.getAmendSpecBean().getTopicBean()?.getTopic()
                } else {
                    null
                }
                if (topic != null) {
                    PMPManager.instance.unsubscribe(it, topic)
                }
            }
        }
    }
}
