package com.jaltaren.trading

import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.countryinfo.UserSettings
import app.navigation.RouteBuilder
import com.jaltaren.am.app.NovaApp
import com.jaltaren.am.trade.ContractSpecActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import standin.TradingServer

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON) // the stand-in server starts before the app
class TradeScreensTest {
    private val server = TradingServer().start()

    @Before
    fun login() {
        ApplicationProvider.getApplicationContext<NovaApp>()
        server.sessions["T1"] = "S1"
        UserSettings.countryCode = "T1"
        UserSettings.sessionId = "S1"
    }

    @After
    fun stop() = server.close()

    private fun texts(activity: ComponentActivity) =
        Screen.nodes(activity.window.decorView).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    @Test
    fun theSpecPageShowsTheRowsOfTheSeries() {
        val home = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        RouteBuilder("/ContractSpec").putExtra("_series_code", "FHSI2512").putExtra("_price_quote_id", "Q1").navigate(home, -1)
        val page = Robolectric.buildActivity(ContractSpecActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        waitUntil { "HKFE" in texts(page) }
        val shown = texts(page)
        assertTrue(shown.containsAll(listOf("Contract spec", "Exchange", "Hang Seng Index Futures", "Trading schedule", "09 - 16")))
    }
}
