/*
 * Hosts a trade screen whose delegate and fragment are both chosen from the series type of the
 * series code in the launching intent. onCreate checks that code, builds the delegate and wraps it
 * in a view model through a factory, then sets the delegate's listener and flags. It also closes
 * the screen on a failed result, adds the matching fragment, and starts lifecycle-bound work.
 * Order updates reach onOrderStateChanged, which shows a dialog and resets the form for matching
 * buy orders.
 */
package com.jaltaren.am.trade

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.base.BaseActivity
import app.trade.TradeEntry
import app.coroutine.IntentExtraProperty
import app.util.ClipboardHelper
import kotlinx.coroutines.launch
import app.logging2.Logger2 as Logger
import app.push.OrderStateBean as OrderState
import app.model2.Result
import app.ui.view.CharHelper
import com.jaltaren.trading.R
import app.amend.SharesDelegateAdapter
import app.amend.TradeViewModelFactory
import app.amend.matchesOrder
import trade.delegate.DetailedTradeDelegate
import trade.delegate.SimpleTradeDelegate
import trade.delegate.TradeDelegateBase
import trade.delegate.TradeDelegateShares
import trade.delegate.TradeSummaryDelegate

class TradeActivity : BaseActivity() {
    private val mSeriesCode: String? by IntentExtraProperty("_series_code", null)
    private val mOmnibus: Boolean by IntentExtraProperty("_omnibus", false)

    /**
     * Assigned only after the series code check passes, so it stays uninitialised when onCreate
     * finishes early.
     */
    lateinit var mViewModel: SharesDelegateAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.td_activity_trade)

        val seriesCode = mSeriesCode
        // Missing and empty codes are both fatal: the screen shows a message and closes before any
        // view model exists.
        if (seriesCode.isNullOrEmpty()) {
            ClipboardHelper.showMessage("SeriesCode Empty")
            finish()
            return
        }

        // The trade delegate depends on the series type
        val seriesType = CharHelper.getSeriesType(seriesCode)
        // Shares, forex and CFD types get their own delegates, and every other type falls back to
        // DetailedTradeDelegate.
        val command: TradeDelegateBase = when {
            CharHelper.isShares(seriesType) -> TradeDelegateShares()
            CharHelper.isForex(seriesType) -> TradeSummaryDelegate()
            CharHelper.isCfd(seriesType) -> SimpleTradeDelegate()
            else -> DetailedTradeDelegate()
        }

        // ViewModelProvider returns an existing view model on recreation, so a delegate built here
        // is then not used.
        mViewModel = ViewModelProvider(this, TradeViewModelFactory(command)).get()

        val tradeEntryName = intent.getStringExtra("_trade_entry")
        // Matches the extra against instrumentCode; if the extra is absent or empty, or nothing
        // matches, the listener gets TradeEntry.Watchlist.
        val tradeEntry =
            if (tradeEntryName.isNullOrEmpty()) null
            else TradeEntry.entries.firstOrNull { it.instrumentCode == tradeEntryName }
        mViewModel.delegate.setListener(tradeEntry ?: TradeEntry.Watchlist)

        mViewModel.setFlag(seriesCode, mOmnibus)

        // Only failures are handled here, by showing their message and closing the screen.
        mViewModel.delegate.resultLiveData.observe(this, FunctionObserver { result ->
            if (result is Result.Failure) {
                ClipboardHelper.showMessage(result.msg)
                finish()
            }
        })

        val fragmentType = CharHelper.getSeriesType(seriesCode)
        // Uses the same branching as the delegate choice, so for example a shares series gets
        // TradeDelegateShares together with TradeFragmentShares.
        val fragment = when {
            CharHelper.isShares(fragmentType) -> TradeFragmentShares()
            CharHelper.isForex(fragmentType) -> TradeFragmentForex()
            CharHelper.isCfd(fragmentType) -> TradeFragmentCfd()
            else -> TradeFragmentFut()
        }
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()

        lifecycleScope.launch {
            // repeatOnLifecycle runs the block each time the activity reaches STARTED and cancels
            // it when the activity stops.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, OnCreateCoroutine(this@TradeActivity))
        }
    }

    fun onOrderStateChanged(state: OrderState) {
        Logger.logInfo("Trade, onOrderStateChanged: $state")
        // The isInitialized check covers updates that arrive after onCreate returned early without
        // a view model.
        if (::mViewModel.isInitialized && mViewModel.delegate.isBuy()) {
            // Only show the dialog for updates matching the current quote and order type
            if (state.matchesOrder(mViewModel.delegate.quote, mViewModel.delegate.lastOrderType)) {
                OrderStateDialog.show(supportFragmentManager, state, null)
                // Resets the form after showing the dialog.
                mViewModel.resetForm()
            }
        }
    }
}
