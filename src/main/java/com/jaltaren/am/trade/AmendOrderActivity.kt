/*
 * Amend-order screen: it shows Compose content and drives loading through the activity-scoped view
 * model. If the product code, order id and series code are all present, it initialises the view
 * model with a setup object and an error handler. It then observes setupDone and launches the
 * init-data coroutine. If any of the three is missing, it copies an error text to the clipboard
 * and closes. On destroy it unsubscribes the price topic, keyed by series code.
 */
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
import app.pmp.PMPManager
import callbacks.CallbackAdapter as StateCallback
import theme.ChartStyles
import app.util.ClipboardHelper

/**
 * 修改订单界面
 */
class AmendOrderActivity : BaseComponent() {

    /**
     * Null is given as the fallback, and onCreate refuses to continue unless all three are
     * non-null.
     */
    private val mProductCode: Char? by IntentExtraProperty("_product_code", null)
    private val mOrderId: String? by IntentExtraProperty("_order_id", null)
    private val mSeriesCode: String? by IntentExtraProperty("_series_code", null)

    val viewModel: AmendOrderViewModel by viewModels()

    val enabledState = mutableStateOf(true)
    val disabledState = mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Content is set before the view model is initialised, so the UI must handle a
        // not-yet-ready state.
        setContent {
            ChartStyles.Theme {
                AmendOrderContent(activity = this)()
            }
        }

        lifecycleScope.launch {
            // The block restarts each time the activity reaches STARTED and is cancelled when it
            // stops; this passes the repeat block's scope.
            repeatOnLifecycle(Lifecycle.State.STARTED) { AmendOrderInitCoroutine(this@AmendOrderActivity)(this) }
        }

        // Delegated properties can't be smart-cast, so the values are copied to locals first.
        val p = mProductCode
        val id = mOrderId
        val code = mSeriesCode
        if (p != null && id != null && code != null) {
            viewModel.init(AmendOrderSetup(
                viewModel,
                code,
                p,
                id,
            ), SetupDataErrorHandler(viewModel))
            viewModel.setupDone.observe(this, AmendOrderStateObserver(StateCallback(this, 5)))
            lifecycleScope.launch { InitDataCoroutine(this@AmendOrderActivity).execute() }
        } else {
            // Any missing extra ends the screen at once.
            ClipboardHelper.copyToClipboard("Parameters error")
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mSeriesCode?.let {
            if (viewModel.hasPriceAccess()) {
                // With no subscription there is nothing to unsubscribe, so the topic stays null
                // and the call is skipped.
                val topic = if (viewModel.subscription != null) {
                    viewModel.amendSpecBean.topicBean?.topicName()
                } else {
                    null
                }
                if (topic != null) {
                    PMPManager.instance.unsubscribeItemSafe(it, topic)
                }
            }
        }
    }
}
