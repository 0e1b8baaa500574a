package com.jaltaren.trading

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.countryinfo.UserSettings
import app.home.news.NewsViewModel
import app.model2.Outcome
import app.home.bean.NewsHeadlineBean
import app.paging.collect.PagingItems
import app.paging.collect.PagingItemsCollector
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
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
        val headlines = PagingItems<NewsHeadlineBean>(model.headlineLoader("1"))
        val paging = launch(Dispatchers.IO) { PagingItemsCollector(EmptyCoroutineContext, headlines as PagingItems<Any>)(this) }
        waitUntil { headlines.items.size == 2 }
        assertEquals(listOf(103, 101), headlines.items.map { it.id })
        headlines.loadMore() // the page after the key 103: older news
        waitUntil { headlines.items.size == 3 }
        assertEquals(101, headlines.items.last().id)
        paging.cancel()
        assertEquals("<h1>HSI closes higher</h1>", model.detail(headlines.items.first()).value().htmlContent)
        model.subscribe(listOf(2)).value()
        assertEquals(listOf(2), model.subscription().value().map { it.categoryId })
        assertEquals(setOf(2), server.newsSubscription)
        assertTrue(!model.isBlocked)
        UserSettings.demoState.value = true // news is blocked for demo users
        assertTrue(model.isBlocked)
        UserSettings.demoState.value = false
    }
}
