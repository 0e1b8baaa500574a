package com.jaltaren.trading

import java.time.Duration
import androidx.test.core.app.ApplicationProvider
import app.countryinfo.UserSettings
import app.global.GlobalValue
import app.global.LoginSignal
import app.instrument.applyOverrides
import app.model2.Outcome
import app.model2.PmpStock
import app.pmp.PMPManager
import com.jaltaren.am.app.NovaApp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import standin.TradingServer

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON) // the stand-in server starts before the app
class LivePricesTest {
    private val server = TradingServer().start()

    @After
    fun stopServer() = server.close()


    @Test
    fun watchlistPricesFollowTheFeedAndADroppedConnectionComesBack() {
        ApplicationProvider.getApplicationContext<NovaApp>()
        server.sessions["T-1"] = "S-1"
        UserSettings.sessionId = "S-1"
        UserSettings.countryCode = "T-1"
        GlobalValue.getInstance().emitLoginSignal(LoginSignal.OK)
        val pmp = PMPManager.instance
        // Up to 20 s, checked every 20 ms.
        waitUntil(20000, Duration.ofMillis(20)) { pmp.isActive('F') }
        // Exactly one feed login so far; the reconnect below must make it two.
        assertEquals(listOf("nova"), server.feed.logins)

        val listId = (runBlocking { pmp.getSubscriptions(true).first() } as Outcome.Success).value.single().listId
        // The list's type for applyOverrides, which replaces items in place as updates arrive.
        val items: MutableList<Any?> = (runBlocking { pmp.observeList(listId, true).first() } as Outcome.Success).value.toMutableList()
        val seen = items.associate { (it as PmpStock).seriesCode to mutableSetOf<String>() }
        // Collecting starts before the subscriptions below, so no early update is missed.
        pmp.scope.launch {
            pmp.stateEvents.collect { update ->
                synchronized(items) {
                    // Locked on items, as follows() is, so a check never sees a half-applied
                    // update.
                    items.applyOverrides(update, false)
                    // Keeps each distinct last price per series, to prove prices changed and not
                    // just arrived once.
                    items.forEach { (it as PmpStock).lastPrice?.let { last -> seen.getValue(it.seriesCode) += last } }
                }
            }
        }
        // Subscribed only after the collector is running.
        items.forEach { (it as PmpStock).let { stock -> pmp.subscribeItem(stock.exchangeCode, stock.topicLabel!!, true) } }

        fun follows() = synchronized(items) {
            items.all { (it as PmpStock).lastPrice == server.feed.instruments.getValue(it.topic).last.toPlainString() }
        }
        // At least three distinct prices for every series, and the latest of each equal to the
        // feed's.
        waitUntil(20000, Duration.ofMillis(20)) { seen.values.all { it.size >= 3 } && follows() }

        // After the drop the app must log in to the feed again on its own.
        server.feed.dropConnections()
        waitUntil(20000, Duration.ofMillis(20)) { server.feed.logins.size == 2 && pmp.isActive('X') }
    }
}
