package com.jaltaren.trading

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import app.countryinfo.AppSettings
import app.countryinfo.UserSettings
import app.global.GlobalValue
import app.global.LoginSignal
import com.jaltaren.am.app.NovaApp
import com.jaltaren.am.chart.ChartViewActivity
import app.instrument.ChartInstrumentCache
import com.jaltaren.am.watchlist.WatchlistFragment
import java.net.URL
import java.time.Duration
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import standin.TradingServer

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON) // the stand-in server starts before the app
class ChartTest {
    private val server = TradingServer().start()

    @After
    fun stop() = server.close()

    /**
     * These texts leave out typed field text; the menus and labels checked here are display text.
     */
    private fun View.nodes(): List<SemanticsNode> = Screen.nodes(this)
    private fun View.texts() = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    private fun Activity.texts() = window.decorView.texts()


    /** Logged in, MainActivity's watchlist tab. */
    private fun openWatchlist(): MainActivity {
        // Loads the lazy app only after the server has started.
        ApplicationProvider.getApplicationContext<NovaApp>()
        server.sessions["T-1"] = "S-1"
        UserSettings.sessionId = "S-1"
        UserSettings.countryCode = "T-1"
        GlobalValue.getInstance().emitLoginSignal(LoginSignal.OK)
        // Also waits for the settings' chartingUrl; the chart page is loaded from it.
        waitUntil { GlobalValue.getInstance().isLoggedIn() && AppSettings.cachedConfig?.chartingUrl != null }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Tab 1 is the watchlist.
        main.mBinding.tabBar.selectTab(1)
        waitUntil { main.supportFragmentManager.fragments.any { it is WatchlistFragment } }
        // Chart is offered only for symbols in this cache, as the second test checks.
        waitUntil { ChartInstrumentCache.instance.containsInstrument("F.HKFE.HSI") } // the account's chart list, fetched after login
        return main
    }

    /** The symbol menu of [symbol]: Chart. */
    private fun MainActivity.chartOf(symbol: String) {
        // Tapping a symbol opens its ContractActionDialog.
        click(symbol)
        val fragment = supportFragmentManager.fragments.single { it is WatchlistFragment } as WatchlistFragment
        waitUntil { (fragment.childFragmentManager.findFragmentByTag("ContractActionDialog") as? DialogFragment)?.dialog?.isShowing == true }
        (fragment.childFragmentManager.findFragmentByTag("ContractActionDialog") as DialogFragment).dialog!!.window!!.decorView.click("Chart")
    }

    /**
     * Kept so turnToLandscape changes the configuration of this same activity.
     */
    private lateinit var chartController: ActivityController<ChartViewActivity>

    /** The chart activity the watchlist started. */
    private fun MainActivity.startedChart(): ChartViewActivity {
        waitUntil { shadowOf(this).peekNextStartedActivity() != null }
        val intent = shadowOf(this).nextStartedActivity
        assertEquals(ChartViewActivity::class.java.name, intent.component!!.className)
        endEndlessAnimations() // More's menu
        chartController = Robolectric.buildActivity(ChartViewActivity::class.java, intent)
        return chartController.setup().get()
    }

    /** The device turned to landscape: the chart handles the change itself (its manifest's configChanges). */
    private fun turnToLandscape() {
        chartController.configurationChange(Configuration(chartController.get().resources.configuration).apply {
            orientation = Configuration.ORIENTATION_LANDSCAPE
            // Swaps width and height: 400 wide by 800 high becomes 800 by 400.
            screenWidthDp = screenHeightDp.also { screenHeightDp = screenWidthDp }
        })
        // Runs the work the configuration change posted.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The chart page, once the web view has loaded it ("onPageStarted", then "onPageFinished", as the engine calls them). */
    private fun ChartViewActivity.pageLoaded(): WebView {
        // mWebView throws until it is set, hence runCatching.
        waitUntil { runCatching { mWebView }.isSuccess && shadowOf(mWebView).lastLoadedUrl != null }
        // Robolectric's WebView loads nothing and never calls its client, so both callbacks are
        // called here in order.
        shadowOf(mWebView).webViewClient.onPageStarted(mWebView, shadowOf(mWebView).lastLoadedUrl, null)
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(mWebView).webViewClient.onPageFinished(mWebView, shadowOf(mWebView).lastLoadedUrl)
        shadowOf(Looper.getMainLooper()).idle()
        return mWebView
    }

    /**
     * Clickable nodes in layout order; more() and landscapeMenu() pick by position.
     */
    private fun ChartViewActivity.buttons() = window.decorView.nodes().filter { SemanticsActions.OnClick in it.config }
    private fun SemanticsNode.tap() {
        config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** [item] of the top bar's More (its last button, an icon only), a popup over the chart. */
    private fun ChartViewActivity.more(item: String) {
        buttons().last().tap()
        waitUntil { Screen.windows().any { w -> Screen.nodes(w).any { item in it.shown() } } }
        // The last window showing the item is the popup on top.
        Screen.windows().last { w -> Screen.nodes(w).any { item in it.shown() } }.click(item)
    }

    /** [item] of the landscape menu: its button over the chart opens icons, from the bottom switch symbol, trade, refresh. */
    private fun ChartViewActivity.landscapeMenu(item: String) {
        buttons().last().tap()
        // After the menu opens, the first three clickable nodes are its icons: "Trade" is index 1.
        buttons()[listOf("Switch symbol", "Trade", "Refresh").indexOf(item)].tap()
    }

    @Test
    fun chartOpensWithTheSymbolAndItsMenuSwitchesRefreshesAndTradesInPortraitAndLandscape() {
        // Only in this test does EURUSD have a chart, so the picker can switch to it; the next
        // test relies on it having none.
        server.instruments.replaceAll { if (it["InstrumentCode"] == JsonPrimitive("EURUSD")) JsonObject(it + ("Chart" to JsonPrimitive(true))) else it }
        val main = openWatchlist().apply { chartOf("HSI Dec 25") }
        val chart = main.startedChart()
        // Opening the chart asks the server for the chart code and subscribes to it.
        assertTrue(server.received.map { it.path }.containsAll(listOf("/api/WatchList/GetChartInstrumentCode", "/api/WatchList/SendChartSubscription")))
        val view = chart.pageLoaded()
        // the settings' chart page, which draws the instrument initChart hands it
        assertEquals("${server.url}/chart/", shadowOf(view).lastLoadedUrl)
        assertTrue("function initChart(p)" in URL(shadowOf(view).lastLoadedUrl).readText())
        val script = shadowOf(view).lastEvaluatedJavascript
        // The token is T-1 and the user S-1, the pair logged in with above.
        assertTrue(script, script.startsWith("javascript:initChart({\"token\":\"T-1\",\"item\":{\"InstrumentCode\":\"F.HKFE.HSI\",\"SeriesCode\":\"FHSI2512\""))
        assertTrue(script, "\"DisplayName\":\"HSI Dec 25\"" in script && "\"user\":\"S-1\"" in script && "\"lang\":\"en\"" in script)
        assertTrue("HSI Dec 25" in chart.texts())

        fun switchTo(menu: (String) -> Unit, symbol: String, code: String) {
            menu("Switch symbol") // the picker: the user's watchlists, the first one's symbols
            waitUntil { chart.texts().containsAll(listOf("Favourites", symbol)) }
            chart.click(symbol)
            // The picker has closed and the new series has been sent to the page.
            waitUntil { "Favourites" !in chart.texts() && "\"SeriesCode\":\"$code\"" in shadowOf(view).lastEvaluatedJavascript }
        }
        fun refresh(menu: (String) -> Unit, times: Int) {
            menu("Refresh") // the page again, started again once loaded
            // The count is cumulative: 1 after the portrait refresh, 2 after the landscape one.
            assertEquals(times, shadowOf(view).reloadInvocations)
            val started = shadowOf(view).lastEvaluatedJavascriptCallback
            chart.pageLoaded()
            // A new callback shows that initChart was evaluated again after the reload.
            assertTrue(shadowOf(view).lastEvaluatedJavascriptCallback !== started)
        }
        switchTo({ chart.more(it) }, "EUR/USD", "XEURUSD")
        assertTrue("EUR/USD" in chart.texts())
        refresh({ chart.more(it) }, 1)

        turnToLandscape() // no top bar: the menu is the button over the chart
        // The symbol no longer shows once the top bar is gone.
        assertTrue("EUR/USD" !in chart.texts())
        switchTo({ chart.landscapeMenu(it) }, "HSI Dec 25", "FHSI2512")
        refresh({ chart.landscapeMenu(it) }, 2)
        chart.landscapeMenu("Trade") // the trading panel over the chart, for the chart's contract
        waitUntil { chart.tradeViewModel.state.hasSpec() && chart.texts().containsAll(listOf("Order type", "Slide buttonBuy")) }
    }

    @Test
    fun onlySymbolsWithAChartOfferItAndThePageClosesTheChart() {
        val main = openWatchlist()
        main.click("EUR/USD") // the account has no chart for it: its menu has no Chart
        val fragment = main.supportFragmentManager.fragments.single { it is WatchlistFragment } as WatchlistFragment
        waitUntil { (fragment.childFragmentManager.findFragmentByTag("ContractActionDialog") as? DialogFragment)?.dialog?.isShowing == true }
        val menu = (fragment.childFragmentManager.findFragmentByTag("ContractActionDialog") as DialogFragment).dialog!!.window!!.decorView
        assertTrue("Place order" in menu.texts() && "Chart" !in menu.texts())
        menu.click("Cancel")

        main.chartOf("HSI Dec 25")
        val chart = main.startedChart()
        chart.pageLoaded()
        chart.jsCallNative("{\"action\":\"closeWebview\"}") // the page's close button
        assertTrue(chart.isFinishing)
    }

    @Test
    fun backInLandscapeTurnsTheChartToPortraitInsteadOfClosingIt() {
        val chart = openWatchlist().apply { chartOf("HSI Dec 25") }.startedChart()
        turnToLandscape()
        chart.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // Back turns the chart to portrait, and the activity is not finishing.
        assertTrue(!chart.isFinishing && !chart.isLandscape.value)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, chart.requestedOrientation)
    }

    /** Slides the panel's slide button from its thumb (at the track's start) to its end, as a finger does. */
    private fun ChartViewActivity.slide() {
        // The slide button's parent is its track; the bounds are in window coordinates.
        val track = window.decorView.nodes().first { n -> n.shown().any { it.startsWith("Slide button") } }.parent!!.boundsInWindow
        val start = SystemClock.uptimeMillis()
        // Nine points from 20 px into the track to its end: with left 0 and width 420 they are 20,
        // 70, …, 420.
        val xs = (0..8).map { track.left + 20f + it * (track.width - 20f) / 8 }
        xs.forEachIndexed { i, x ->
            val action = if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE
            // Every event of one gesture shares the same down time.
            window.decorView.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, x, track.center.y, 0))
            shadowOf(Looper.getMainLooper()).idle()
        }
        window.decorView.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, xs.last(), track.center.y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theChartsTradePanelPlacesAnOrderOfItsContractAndShowsItsFill() {
        val chart = openWatchlist().apply { chartOf("HSI Dec 25") }.startedChart()
        // Set before the order is placed, so the fill's push reaches the chart.
        server.pushDevice = ApplicationProvider.getApplicationContext<NovaApp>() // order-state pushes reach the app
        chart.pageLoaded()
        chart.more("Trade") // the panel over the chart, for the chart's contract
        waitUntil { chart.tradeViewModel.state.hasSpec() && chart.texts().containsAll(listOf("Order type", "Limit", "Slide buttonBuy")) }
        chart.click("Sell")
        waitUntil { "Slide buttonSell" in chart.texts() }
        // Waiting for the feed's price first keeps it from replacing the price set next.
        waitUntil { chart.tradeViewModel.state.priceText != "0" } // the feed's price, filled in once
        chart.tradeViewModel.state.priceText = "19000" // the limit price typed
        chart.slide()
        waitUntil { (chart.supportFragmentManager.findFragmentByTag("OrderPreviewDialog") as? DialogFragment)?.dialog != null }
        val preview = (chart.supportFragmentManager.findFragmentByTag("OrderPreviewDialog") as DialogFragment).dialog!!.window!!.decorView
        assertTrue(preview.texts().toString(), preview.texts().containsAll(listOf("Sell", "HSI", "19000")))
        // The preview's confirm button is labelled with the side.
        preview.click("Sell") // the preview's confirm button shows the side
        waitUntil { server.orders.values.any { it.first == 'F' } }
        val (_, order) = server.orders.values.last()
        assertEquals(listOf("FHSI2512", "2", "19000"), listOf("SeriesCode", "BuySell", "LimitPrice").map { order.getValue(it).jsonPrimitive.content })
        // the sell crosses the market: the fill's order-state push shows over the chart
        waitUntil { (chart.supportFragmentManager.findFragmentByTag("OrderStateDialog") as? DialogFragment)?.dialog?.isShowing == true }
        val state = (chart.supportFragmentManager.findFragmentByTag("OrderStateDialog") as DialogFragment).dialog!!.window!!.decorView
        waitUntil { state.texts().containsAll(listOf("Filled", "Price", "19000")) }
    }
}
