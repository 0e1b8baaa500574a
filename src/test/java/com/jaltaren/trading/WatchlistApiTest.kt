package com.jaltaren.trading

import androidx.test.core.app.ApplicationProvider
import app.countryinfo.UserSettings
import app.instrument.ChartValidator
import app.model2.Result
import app.watchlist.api.ContractRepository
import app.watchlist.api.FutureSeriesListFetch
import app.watchlist.api.MarketRepository
import app.watchlist.api.RemoveContractsCoroutine2
import app.watchlist.bean.ContractData
import com.jaltaren.am.app.NovaApp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import standin.TradingServer

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON) // the stand-in server starts before the app
class WatchlistApiTest {
    private val server = TradingServer().start()

    @After
    fun stop() = server.close()

    @Test
    fun contractsAddedAndRemovedReachTheWatchlistAndChartsOnlyWhereSupported() = runBlocking {
        // Asking for the context creates the lazily loaded app, and only now that the server is
        // up.
        ApplicationProvider.getApplicationContext<NovaApp>()
        // The server's session table and the app's settings hold the same pair, so the requests
        // below pass as logged in.
        server.sessions["T-1"] = "S-1"
        UserSettings.sessionId = "S-1"
        UserSettings.countryCode = "T-1"
        // This is the server's own list for W1, so the asserts below read what the server holds.
        val codes = server.watchlists.getValue("W1").second
        val contracts = ContractRepository()

        assertTrue(contracts.subscribeChart("W1", "E700", "E.HKEX.700").first().isSuccess)
        assertEquals(listOf("FHSI2512", "XEURUSD", "E700"), codes)
        // The HSI series list has a single entry, and it is reported as already added.
        assertTrue(FutureSeriesListFetch("W1", "HSI", contracts)().data!!.single().added)

        val market = MarketRepository()
        val removed = market.request(RemoveContractsCoroutine2("W1", listOf(ContractData("E700", "E.HKEX.700", true)), market))
        assertEquals(1, removed.data)
        assertEquals(listOf("FHSI2512", "XEURUSD"), codes)

        codes += List(18) { "Z$it" } // a full watchlist: the server's -2 reaches the user in the app's words
        // After the removal 2 codes remain, and 18 more make 20; adding one more is refused with
        // -2.
        assertEquals(-2 to "Contract limit reached", contracts.addContract("W1", "E700", "E.HKEX.700").let { it.code to it.msg })

        assertEquals(Result.Success, ChartValidator.instance.validate("FHSI2512", "F.HKFE.HSI").first())
        assertEquals(Result.Failure("Nonsupport chart"), ChartValidator.instance.validate("XEURUSD", "X.FX.EURUSD").first())
    }
}
