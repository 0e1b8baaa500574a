package com.jaltaren.trading

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.jaltaren.am.home.forex.PublicForexActivity
import com.jaltaren.am.home.forex.PublicPmpClient
import com.jaltaren.am.home.product.ProductActivity
import com.jaltaren.am.home.trend.TrendDetailActivity
import com.jaltaren.am.home.trend.TrendListActivity
import com.jaltaren.am.home.webinars.WebinarsActivity
import com.jaltaren.web.WebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import standin.TradingServer

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HomePagesMiscTest {
    private val server = TradingServer().start()

    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * A getter, so each read fetches the context; the first read creates the lazily loaded app.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun stop() {
        androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications() // the state the tests wrote, applied
        // Runs what the apply notifications posted before the server closes.
        shadowOf(Looper.getMainLooper()).idle()
        server.close()
    }

    @Test
    fun webinarsListOpensTheWebinarsLink() = open(WebinarsActivity::class.java, Intent(app, WebinarsActivity::class.java)) { page ->
        waitUntil { runCatching { rule.onNodeWithText("Options basics").performClick() }.isSuccess }
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(page).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, opened.component?.className)
        assertEquals("https://webinars.example/options", opened.getStringExtra("url"))
    }

    /** Opens [activity] as its opener does, runs [body], then ends it (its recomposer too, or the next compose rule waits for it). */
    private fun <T : android.app.Activity> open(activity: Class<T>, intent: Intent, body: (T) -> Unit) {
        // setup() takes the activity through create, start and resume.
        val page = Robolectric.buildActivity(activity, intent).setup()
        try {
            body(page.get())
        } finally {
            // Runs even when [body] fails, so the next test's compose rule is not left waiting on
            // this activity.
            page.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun publicForexListsLivePricesAndTheSearchFiltersThem() {
        // Reading [app] creates the application before PublicPmpClient is used.
        app
        // Subscribed before the page opens, so the feed is already connected when the page reads
        // it.
        PublicPmpClient.instance.subscribe(listOf("X.FX.EURUSD")) // the home page's FX card, which connects the public feed
        // as the home page's FX card opens it (OpenForexListAction)
        open(PublicForexActivity::class.java, Intent(app, PublicForexActivity::class.java).putStringArrayListExtra("forex_list", arrayListOf("X.FX.EURUSD"))) { page ->
            // the feed's live price (the client sends its subscriptions 100 ms on, by the looper clock)
            waitUntil(step = java.time.Duration.ofMillis(100)) { page.viewModel.forexItems.firstOrNull { it.displayName == "EUR/USD" }?.bidPrice != null }
            rule.onNodeWithText("USD/JPY").assertExists()
            rule.onNodeWithContentDescription("search").performClick() // the bar's search toggle opens the field
            rule.onNode(hasSetTextAction()).performTextInput("eur")
            // The filter is applied asynchronously, so poll until USD/JPY is gone.
            waitUntil { runCatching { rule.onNodeWithText("USD/JPY").assertDoesNotExist() }.isSuccess }
            rule.onNodeWithText("EUR/USD").assertExists()
        }
    }

    @Test
    fun productsOpenTheirDetailPages() {
        open(ProductActivity::class.java, Intent(app, ProductActivity::class.java)) { page -> // as the profile page opens it (ProductActivityLauncher)
            waitUntil { runCatching { rule.onNodeWithText("Forex").performClick() }.isSuccess }
            val opened = shadowOf(page).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, opened.component?.className)
            assertEquals("https://products.example/forex", opened.getStringExtra("url"))
        }
    }

    private fun find(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }

    @Test
    fun trendingPostOpensItsPage() = open(TrendListActivity::class.java, Intent(app, TrendListActivity::class.java)) { page -> // as OpenTrendListAction does
        waitUntil { runCatching { rule.onNodeWithText("Oil slips").performClick() }.isSuccess }
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(page).nextStartedActivity
        assertEquals(TrendDetailActivity::class.java.name, opened.component?.className)
        assertEquals("https://t.example/post/2", opened.getStringExtra("url"))
        // The post's title travels as an extra beside its url.
        assertEquals("Telegram", opened.getStringExtra("title"))
    }
}
