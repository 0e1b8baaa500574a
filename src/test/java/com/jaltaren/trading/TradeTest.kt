package com.jaltaren.trading

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.amend.ContractSpecViewModel
import app.countryinfo.UserSettings
import app.navigation.RouteBuilder
import com.jaltaren.am.app.NovaApp
import com.jaltaren.am.trade.ContractSpecActivity
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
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
class TradeTest {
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

    private fun openSpec(seriesCode: String): ContractSpecActivity {
        val home = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        RouteBuilder("/ContractSpec").putExtra("_series_code", seriesCode).putExtra("_price_quote_id", "Q1").navigate(home, -1)
        return Robolectric.buildActivity(ContractSpecActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
    }

    @Test
    fun theContractSpecRouteShowsTheSpecOfTheInstrumentGiven() {
        val page = openSpec("FHSI2512")
        val model = ViewModelProvider(page)[ContractSpecViewModel::class.java]
        waitUntil { model.loading.value == true }
        assertEquals("Hang Seng Index Futures" to "HKFE", model.selectedSpec!!.instrumentName to model.selectedSpec!!.exchangeCode)
        assertEquals(mapOf("RTH" to "09 - 16"), model.details) // the sessions' hours
        val sent = Json.parseToJsonElement(server.received.last { it.path.endsWith("GetContractSpecDetails") }.body).jsonObject
        assertEquals(listOf("FHSI2512", "F", "Q1"), listOf("SeriesCode", "ProductType", "PriceQuoteId").map { sent.getValue(it).jsonPrimitive.content })

        val unknown = openSpec("FXYZ") // a series the server does not know: the page closes
        waitUntil { unknown.isFinishing }
    }
}
