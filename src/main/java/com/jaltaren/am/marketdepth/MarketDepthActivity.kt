package com.jaltaren.am.marketdepth

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.base.BaseComponent
import app.coroutine.IntentExtraProperty
import app.marketdepth.ActivityEventHandler
import app.marketdepth.InitDataLauncher
import app.marketdepth.MarketDepthViewModel2
import app.marketdepth.OrderBook
import app.pmp.PMPManager2
import kotlinx.coroutines.launch
import theme.AppTheme

/** Market depth (route /MarketDepth, extra `_series_code`): the symbol's ladder, live from the feed, to trade from. */
class MarketDepthActivity : BaseComponent(), com.jaltaren.am.trade.TradeEventHandler {

    // The ticket's trade events (`OrderUpdateCollector`) go through the trade hosts' dispatcher: its progress, alerts, RDS.
    override fun getLifecycleOwner(): androidx.lifecycle.LifecycleOwner = this
    override fun getHostContext(): android.content.Context = this
    override fun getHostFragmentManager(): androidx.fragment.app.FragmentManager = supportFragmentManager
    override fun getTradeViewModel() = app.amend.SharesDelegateAdapter(viewModel.tradeDelegate)
    override fun setRdsHidden(hide: Boolean) = com.jaltaren.am.trade.TradeEventHandler.Dispatcher.onRDSContinue(this, hide)

    /** The ladder places its orders at once: a preview asked for places the ticket's order. */
    override fun onPlaceOrderEvent() = viewModel.tradeDelegate.placeOrder()

    private val mSeriesCode by IntentExtraProperty<String?>("_series_code", null)

    @get:JvmName("viewModelValue")
    val viewModel by viewModels<MarketDepthViewModel2>()

    fun getViewModel(): MarketDepthViewModel2 = viewModel

    /** The symbol's ladder, once its spec is loaded. */
    var depthState: OrderBook? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val seriesCode = mSeriesCode ?: return finish()

        setContent {
            AppTheme {
                MarketDepthContent(this).invoke(currentComposer, 0)
            }
        }

        val handler = ActivityEventHandler(this)
        viewModel.tradeDelegate.getExpiryTypes().observe(this) { handler(it) }
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, InitDataLauncher(this@MarketDepthActivity, seriesCode))
        }
        viewModel.tradeDelegate.setupData(seriesCode, true)
    }

    /** Loads the user's orders of the symbol again. */
    fun refreshOrders() = viewModel.refreshOrders()

    override fun onDestroy() {
        super.onDestroy()
        val delegate = viewModel.tradeDelegate
        val topic = delegate.getTitle()
        if (delegate.hasSpec() && topic != null && !PMPManager2.instance.disconnected) {
            PMPManager2.instance.unsubscribeItemSafe(delegate.quote.seriesCode, topic)
        }
    }
}
