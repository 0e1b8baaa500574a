package com.jaltaren.trading

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ApplicationProvider
import app.countryinfo.UserSettings
import app.global.GlobalValue
import app.global.LoginSignal
import app.instrument.CacheFlowCollector
import app.instrument.CacheLifecycleObserver
import app.instrument.ChartInstrumentCache
import app.instrument.InstrumentCache
import app.watchlist.bean.ContractInstrumentBean
import app.watchlist.worker.FetchInstrumentWorker
import com.jaltaren.am.app.NovaApp
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import standin.TradingServer

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON) // the stand-in server starts before the app
class InstrumentCacheTest {
    private val server = TradingServer().start()
    /**
     * Declared after server, so the lazily created app only starts once the server is up.
     */
    private val app = ApplicationProvider.getApplicationContext<NovaApp>()

    @After
    fun stopServer() = server.close()


    /** The first list the cache's flow gives, as the contract search collects it. */
    private fun readBack(cache: InstrumentCache): List<ContractInstrumentBean>? {
        // Shared by the collector and its lifecycle observer; set to false once the first list is
        // read, so collecting stops.
        val active = Ref.BooleanRef().apply { element = true }
        val read = CompletableDeferred<List<ContractInstrumentBean>?>()
        CoroutineScope(Dispatchers.IO).launch {
            read.complete(flow(CacheFlowCollector(active, cache, ProcessLifecycleOwner.get(), CacheLifecycleObserver(active))).first())
        }
        // Polled rather than awaited at once, so the collector gets to run before the value is
        // read.
        waitUntil { read.isCompleted }
        active.element = false
        return runBlocking { read.await() }
    }

    @Test
    fun instrumentListsAreCachedAfterLoginAndClearedAtLogout() {
        server.sessions["T-1"] = "S-1"
        UserSettings.countryCode = "T-1"
        UserSettings.sessionId = "S-1"
        // The login signal alone starts the chart list fetch; no worker is run for it.
        GlobalValue.getInstance().loginState.value = LoginSignal.OK

        val chartCache = ChartInstrumentCache.instance
        waitUntil { chartCache.isCacheFileValid(app) }
        assertTrue(chartCache.getCacheFile(app).path.endsWith("data_cache/chart_instrument"))
        // The chart list holds MHI but not EURUSD, so it is not the full instrument list.
        assertTrue(chartCache.containsInstrument("MHI"))
        assertFalse(chartCache.containsInstrument("EURUSD"))

        val cache = InstrumentCache.provider.getInstance()
        // The full list is only fetched when this worker runs, not at login.
        FetchInstrumentWorker(app).execute() // as the contract search starts it
        // Version 1 is what the cache reports after the successful fetch.
        waitUntil { cache.version == 1 && cache.isCacheFileValid(app) }
        val codes = readBack(cache)?.map { it.code }
        // toString of a JSON string keeps its quotes, hence the trim; the codes must come back in
        // the server's order.
        assertEquals(server.instruments.map { it["InstrumentCode"].toString().trim('"') }, codes)

        // Logout deletes both cache files.
        GlobalValue.getInstance().loginState.value = LoginSignal.Logout
        waitUntil { !cache.getCacheFile(app).exists() && !chartCache.getCacheFile(app).exists() }
    }

    @Test
    fun aRefusedFetchMarksTheListFailed() {
        // A country the server does not know, so the fetch is refused.
        UserSettings.countryCode = "T-unknown"
        val cache = InstrumentCache.provider.getInstance()
        FetchInstrumentWorker(app).execute()
        // The refused fetch is known by version 2 here, not 1.
        waitUntil { cache.version == 2 }
        assertFalse(cache.isCacheFileValid(app))
        // A failed list reads back as null, not as an empty list.
        assertNull(readBack(cache))
    }
}
