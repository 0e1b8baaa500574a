/*
 * Hosts a web chart inside a Compose screen and connects it to the trading flow. onCreate picks
 * the demo or live charting URL from the cached config, sets the content, starts collecting trade
 * and order-state events, and loads the instrument from the intent into chartViewModel. The
 * companion initChart needs mWebView assigned and chartViewModel.bean set; it then calls the
 * page's initChart function with a JSON argument. isLandscape is shared by configuration changes,
 * onCreate and the back callback, and it drives whether back is intercepted.
 */
package com.jaltaren.am.chart

import kotlinx.coroutines.flow.receiveAsFlow
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.FragmentResultOwner
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.window.layout.WindowMetricsCalculator
import app.banner.themeName
import app.base.BaseComponent
import app.chart.compose.ChartViewModel
import chartview.ScriptResultCallback
import com.jaltaren.am.trade.TradeEventHandler
import com.jaltaren.am.trade.dialog.OrderDetailsBuilder
import common.isLimit
import app.amend.SharesDelegateAdapter
import androidx.fragment.app.FragmentManager
import trade.delegate.TradeDelegateShares
import app.soltazo.SoltaZoViewModel
import app.util.ClipboardHelper
import app.net.JsonSerializer
import kotlinx.coroutines.launch
import app.logging2.Logger2
import app.model2.PmpStock
import org.json.JSONObject
import app.push.PushChannels as OrderStateBus
import app.countryinfo.AppSettings
import app.countryinfo.UserSettings
import theme.ChartStyles
import app.compose.joins.invoke
import app.trade.ui.bindOrderPairs
import app.trade.ui.bindTradeSummary
import app.coroutine.IntentExtraProperty
import app.coroutine.LanguageUtil as LanguageHelper

class ChartViewActivity : BaseComponent(), TradeEventHandler {

    /**
     * Nothing in this class assigns it, so initChart checks isInitialized first, because reading
     * an unassigned lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var mWebView: WebView

    override fun getHostContext(): Context = this

    override fun getLifecycleOwner(): LifecycleOwner = this

    override fun getHostFragmentManager(): FragmentManager = supportFragmentManager

    /**
     * Each call wraps the current trade state in a new adapter, so callers see the state as of
     * that call.
     */
    override fun getTradeViewModel(): SharesDelegateAdapter = SharesDelegateAdapter(tradeViewModel.state)

    override fun setRdsHidden(hide: Boolean) = TradeEventHandler.Dispatcher.onRDSContinue(this, hide)

    val chartViewModel: ChartViewModel by viewModels()
    val tradeViewModel: SoltaZoViewModel by viewModels()

    /**
     * Pair(-1, -1) is passed as the default for the "_watchlist_index" extra.
     */
    private val watchlistIndexKey = IntentExtraProperty<Pair<Int, Int>>("_watchlist_index", Pair(-1, -1))

    private val mIndexPair: Pair<Int, Int> by watchlistIndexKey

    /**
     * mutableStateOf lets Compose readers recompose when onCreate, onConfigurationChanged or the
     * back callback flips it.
     */
    val isLandscape = mutableStateOf(false)

    // webview -> jsCallNative(message) -> {"action":"closeWebview"}
    @JavascriptInterface
    fun jsCallNative(message: String) {
        // Only JSON with action "closeWebview" does anything, and it finishes the screen. Other
        // actions are logged, and a message without "action" is ignored. A parse failure is caught
        // and logged rather than thrown back into the bridge call.
        try {
            val obj = JSONObject(message)
            if (obj.has("action")) {
                val action = obj.optString("action")
                when (action) {
                    "closeWebview" -> finish()
                    else -> Logger2.w("unknown JsBridge action: $action")
                }
            }
        } catch (t: Exception) {
            Logger2.e("jsCallNative, parse message:$message error", t)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        isLandscape.value = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        // The back callback is enabled only in landscape. In portrait, back falls through to the
        // dispatcher's other handlers, which normally close the screen.
        onBackPressedCallback.isEnabled = isLandscape.value
        when (newConfig.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> Logger2.d("-> Chart PORTRAIT")
            Configuration.ORIENTATION_LANDSCAPE -> Logger2.d("-> Chart LANDSCAPE")
            else -> Logger2.d("-> Chart UNDEFINED")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Orientation is derived from the window bounds, not the configuration. For example,
        // 2400x1080 bounds give landscape, and 1080x2400 give portrait.
        val size = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(this).bounds
        val isLand = size.width() > size.height()
        isLandscape.value = isLand
        onBackPressedCallback.isEnabled = isLand

        onBackPressedDispatcher.addCallback(onBackPressedCallback)

        // A missing cached config or URL yields an empty URL rather than null.
        val url = if (UserSettings.isDemo()) {
            AppSettings.cachedConfig?.demoChartingUrl.orEmpty()
        } else {
            AppSettings.cachedConfig?.chartingUrl.orEmpty()
        }

        setContent {
            ChartStyles {
                ChartContent(url, this@ChartViewActivity)
            }
        }

        // Two child coroutines let both streams be collected at the same time, and both stop when
        // the lifecycle scope is cancelled. receiveAsFlow hands each channel event to a single
        // collector.
        lifecycleScope.launch {
            launch {
                tradeViewModel.events.receiveAsFlow()
                    .collect { event -> onEvent(event) }
            }
            launch {
                OrderStateBus.orderState
                    .collect(OrderStateCollector(this@ChartViewActivity))
            }
        }

        // This static switch applies to every WebView in the process, not only this screen's.
        WebView.setWebContentsDebuggingEnabled(false)

        // API 33 and later use the typed overload, and older versions fall back to the deprecated
        // one.
        val bean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("_chart_bean", PmpStock::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<PmpStock>("_chart_bean")
        }

        // With no bean, neither the bean state nor the watchlist pair is set on chartViewModel.
        if (bean != null) {
            val pair = mIndexPair
            with(chartViewModel) {
                beanState.value = bean
                selectedPair = pair
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, so the screen stays awake only while this activity is in the
        // foreground.
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onResume() {
        super.onResume()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onPlaceOrderEvent() {
        val tradeDelegate = tradeViewModel.state
        val side = tradeDelegate.side
        val builder = OrderDetailsBuilder(this, tradeDelegate.ready)

        // A limit side on a shares delegate gets the order-pair layout, and every other case gets
        // the trade summary.
        if (side.isLimit() && tradeDelegate is TradeDelegateShares) {
            bindOrderPairs(builder, tradeDelegate)
        } else {
            bindTradeSummary(builder, tradeDelegate)
        }

        // The listener receives the same delegate that filled the dialog.
        builder.showDialog(supportFragmentManager, DialogListener(tradeDelegate))
    }

    // Back toggles the chart between landscape and portrait.
    private val onBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            if (isLandscape.value) {
                // Leaving landscape also disables this callback, so the next back press in
                // portrait goes to the default handling.
                isLandscape.value = false
                this.isEnabled = false
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                isLandscape.value = true
                this.isEnabled = true
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }
    }

    companion object {
        fun initChart(activity: ChartViewActivity) {
            // Bails out with a log line and a user message when the WebView has not been assigned
            // yet.
            if (!activity::mWebView.isInitialized) {
                Logger2.e("initChart fail, WebView not initialized")
                ClipboardHelper.showMessage("Load failed, WebView is not initialized")
                return
            }
            // Returns silently when no instrument is loaded.
            val bean = activity.chartViewModel.bean ?: return
            // @param { token, item, lang, theme, user }
            val params = mapOf(
                "token" to UserSettings.getCountryCode(),
                "item" to mapOf(
                    "InstrumentCode" to bean.instrumentCode,
                    "SeriesCode" to bean.seriesCode,
                    "TradeCode" to bean.tradeCode,
                    "DisplayName" to bean.displayName,
                    "Topic" to bean.topic,
                    "IsActive" to bean.active,
                ),
                "lang" to LanguageHelper.getLanguageCode(),
                "theme" to themeName(),
                "user" to UserSettings.sessionId.toString(),
            )
            // The map is serialized into a JSON object literal and passed as the single argument.
            // "token" carries the country code, and "user" carries the session id as a string.
            val script = "javascript:initChart(${JsonSerializer.toJsonObject(params)})"
            Logger2.i("initChart -> ${bean.instrumentCode}")
            // evaluateJavascript runs asynchronously and must be called on the UI thread. The
            // script's result goes to the ScriptResultCallback.
            activity.mWebView.evaluateJavascript(script, ScriptResultCallback())
        }
    }
}
