/*
 * Shows the contract specification screen, then checks its two intent extras and starts setup,
 * observing the live result for the activity's lifetime. The screen's back action finishes the
 * activity.
 */
package com.jaltaren.am.trade

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.amend.ContractSpecSetupContinuation
import app.amend.ContractSpecViewModel
import app.base.BaseComponent
import app.coroutine.IntentExtraProperty
import app.logging2.Logger2
import app.trade.ui2.ContractScreen
import app.ui.view.CharHelper
import app.work.setup.asLiveData
import callbacks.CallbackAdapter
import app.util.ClipboardHelper
import theme.AppTheme

class ContractSpecActivity : BaseComponent() {

    private val viewModel: ContractSpecViewModel by viewModels()
    private val mSeriesCode: String? by IntentExtraProperty("_series_code", null)
    private val mPriceQuoteId: String? by IntentExtraProperty("_price_quote_id", null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content is set before the check below, so the screen is attached even when the extras
        // are bad and the activity finishes at once.
        setContent {
            AppTheme {
                ContractScreen(viewModel) { finish() }
            }
        }
        val sc = mSeriesCode
        val pq = mPriceQuoteId

        // An empty series code fails, but an empty quote id passes; only a null quote id fails.
        if (sc.isNullOrEmpty() || pq == null) {
            ClipboardHelper.showError("Parameters error")
            Logger2.warn("parameters seriesCode=$sc, priceQuoteId=$pq")
            finish()
            return
        }

        asLiveData(ContractSpecSetupContinuation(viewModel, sc, CharHelper.tradingCode(sc).toString(), pq))
            .observe(this, ContractSpecStateObserver(CallbackAdapter(this, 6)))
    }
}
