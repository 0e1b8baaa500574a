package com.jaltaren.trading

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.countryinfo.UserSettings
import app.home.news.NewsViewModel
import app.model2.Outcome
import app.paging.ResultBase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import standin.TradingServer

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON) // the stand-in server starts before the app
class NewsTest {
    private val server = TradingServer().start()

    @After
    fun stop() = server.close()

    private fun <T> Outcome<T>.value() = (this as Outcome.Success<T>).value

    /** The news pages' model (as NewsListFragment gets it from its activity): categories, headlines page by page, detail, subscription. */
    @Test
    fun newsIsReadPageByPageAndTheSubscriptionIsKeptByTheServer() = runBlocking {
        server.sessions["T-1"] = "S-1"
        UserSettings.sessionId = "S-1"
        UserSettings.countryCode = "T-1"
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val model = ViewModelProvider(activity)[NewsViewModel::class.java]
        assertEquals(listOf("Markets", "Forex"), model.categories().value().map { it.name })
        val loader = model.headlineLoader("1")
        val first = loader.load(null) as ResultBase.Result.Success
        assertEquals(listOf(103, 101), first.data.map { it.id })
        val next = loader.load(first.nextParams) as ResultBase.Result.Success // the page after the key 103: older news
        assertEquals(listOf(101), next.data.map { it.id })
        assertEquals("<h1>HSI closes higher</h1>", model.detail(first.data.first()).value().htmlContent)
        model.subscribe(listOf(2)).value()
        assertEquals(listOf(2), model.subscription().value().map { it.categoryId })
        assertEquals(setOf(2), server.newsSubscription)
        assertTrue(!model.isBlocked)
        UserSettings.demoState.value = true // news is blocked for demo users
        assertTrue(model.isBlocked)
        UserSettings.demoState.value = false
    }
}
