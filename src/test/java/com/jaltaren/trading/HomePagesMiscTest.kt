package com.jaltaren.trading

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.home.api.HomeRepo
import app.home.api.getInformation
import app.home.forex.fetchPublicForex
import app.home.product.ProductViewModel
import app.home.product.getProducts
import com.jaltaren.am.home.forex.PublicForexViewModel
import com.jaltaren.am.home.trend.TrendDetailActivity
import com.jaltaren.am.home.webinars.WebinarsActivity
import kotlinx.coroutines.runBlocking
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

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun stop() {
        androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications() // the state the tests wrote, applied
        shadowOf(Looper.getMainLooper()).idle()
        server.close()
    }

    @Test
    fun webinarsListOpensTheWebinarsLink() {
        val page = Robolectric.buildActivity(WebinarsActivity::class.java, Intent(app, WebinarsActivity::class.java)).setup()
        try {
            waitUntil { runCatching { rule.onNodeWithText("Options basics").assertExists() }.isSuccess }
            rule.onNodeWithText("Options basics").performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val opened = shadowOf(page.get()).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, opened.component?.className)
            assertEquals("https://webinars.example/options", opened.getStringExtra("url"))
        } finally {
            page.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle() // the screen's recomposer ends, or the next compose rule waits for it
        }
    }

    @Test
    fun publicForexListsThePairsAndTheSearchFiltersThem() {
        app
        val forex = PublicForexViewModel()
        runBlocking { forex.fetchPublicForex() }
        assertEquals(listOf("EUR/USD", "USD/JPY", "GBP/USD"), forex.forexItems.map { it.displayName })
        assertEquals(listOf("F.FX.EURUSD", "F.FX.USDJPY", "F.FX.GBPUSD"), forex.filteredItems)
        forex.onQueryChange("jpy")
        assertEquals(listOf("USD/JPY"), forex.forexItems.map { it.displayName })
    }

    @Test
    fun productsLoadWithTheirDetailPages() {
        app
        val products = ProductViewModel()
        runBlocking { getProducts(products) }
        assertEquals(listOf("Futures" to "https://products.example/futures", "Forex" to "https://products.example/forex"),
            products.uiState.value.map { it.type to it.detailUrl })
        assertEquals(true, products.isLoading.value)
    }

    private fun find(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }

    @Test
    fun trendingPostOpensItsPage() {
        val post = runBlocking { HomeRepo().getInformation(1, 10) }.data!!.first()
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        TrendDetailActivity.start(host, post.url, post.getLocalizedType())
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(TrendDetailActivity::class.java.name, opened.component?.className)
        assertEquals("https://t.example/post/1", opened.getStringExtra("url"))
    }
}
