package com.jaltaren.trading

import androidx.activity.ComponentActivity
import android.content.Intent
import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.countryinfo.CountryInfoManager
import app.global.GlobalValue
import app.global.LoginSignal
import app.entityselect.Ids
import com.jaltaren.am.home.news.NewsActivity
import com.jaltaren.am.home.news.NewsDetailActivity
import com.google.android.material.tabs.TabLayout
import app.update.UpdateDialogs
import com.jaltaren.am.home.news.SubscribeNewsActivity
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Rule
import org.robolectric.Shadows.shadowOf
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
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import standin.TradingServer

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON) // the stand-in server starts before the app
class NewsTest {
    // every country's home menu offers news (quick link 5) with news categories, before the app (which the rule starts) loads them
    private val server = TradingServer().start().apply { countries.replaceAll { JsonObject(it + mapOf("QuickLink" to JsonArray(listOf(JsonPrimitive(5))),
        "NewsCategory" to JsonArray(listOf(JsonPrimitive(1), JsonPrimitive(2))))) } }
    private val step = java.time.Duration.ofMillis(20)

    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun stop() = server.close()

    /** Logged in, in a country (any, as the app may choose again) whose home menu offers news, once the app has loaded the countries. */
    private fun logIn() {
        ApplicationProvider.getApplicationContext<android.app.Application>() // the app starts (and clears its state) first
        server.sessions["T-1"] = "S-1"
        UserSettings.sessionId = "S-1"
        UserSettings.countryCode = "T-1"
        GlobalValue.getInstance().emitLoginSignal(LoginSignal.OK)
        waitUntil(30000, step) { // the app's own start may choose another country
            CountryInfoManager.setCountryCode("HK")
            GlobalValue.getInstance().isLoggedIn() && CountryInfoManager.isFeatureFiveEnabled()
        }
    }

    /** News as the home menu opens it: a tab per subscribed category, the first one paging its headlines in, a headline opening its article. */
    @Test
    fun newsShowsTheSubscribedCategoriesAndAHeadlineOpensItsArticle() {
        logIn()
        val home = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        UpdateDialogs.openOrLogin(home, Intent(home, NewsActivity::class.java))
        val news = Robolectric.buildActivity(NewsActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        try {
            val tabs = news.get().findViewById<TabLayout>(Ids.tab_layout)
            waitUntil(15000, step) { tabs.tabCount == 2 }
            assertEquals(listOf("Markets", "Forex"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
            assertEquals(View.GONE, news.get().findViewById<View>(Ids.demo).visibility)
            waitUntil(15000, step) { server.received.any { it.path == "/api/News/GetNewsHeadline" } } // the first tab's list pages in
            assertTrue(server.received.first { it.path == "/api/News/GetNewsHeadline" }.body.contains("\"CategoryId\":\"1\""))
            // a headline tapped, as the user does
            waitUntil(15000, step) { runCatching { rule.onNodeWithText("HSI closes higher").performClick() }.isSuccess }
            val opened = shadowOf(news.get()).nextStartedActivity
            assertEquals("R103", opened.getStringExtra("_resource_id"))
            val article = Robolectric.buildActivity(NewsDetailActivity::class.java, opened).setup()
            waitUntil(20000, step) { article.get().defaultState.value == "<h1>HSI closes higher</h1>" }
            assertTrue(Screen.nodes(article.get().window.decorView).flatMap { it.shown() }.contains("HSI closes higher")) // the article's title
            article.pause().stop().destroy()
        } finally {
            news.pause().stop().destroy()
            shadowOf(android.os.Looper.getMainLooper()).idle()
        }
    }

    /** Only the category with id 2 subscribed: its single tab's page shows that category's headlines, also once the device has turned. */
    @Test
    fun aSingleSubscribedCategoryWhoseIdIsBeyondTheTabCountShowsItsHeadlines() {
        server.newsSubscription.retainAll(setOf(2))
        logIn()
        val home = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        UpdateDialogs.openOrLogin(home, Intent(home, NewsActivity::class.java))
        val news = Robolectric.buildActivity(NewsActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        try {
            waitUntil(15000, step) { runCatching { rule.onNodeWithText("Dollar steadies").assertExists() }.isSuccess }
            news.recreate() // the device turned: the activity is made again from its saved state
            val tabs = news.get().findViewById<TabLayout>(Ids.tab_layout)
            waitUntil(15000, step) { tabs.tabCount == 1 }
            waitUntil(15000, step) { runCatching { rule.onNodeWithText("Dollar steadies").assertExists() }.isSuccess }
        } finally {
            news.pause().stop().destroy()
            shadowOf(android.os.Looper.getMainLooper()).idle()
        }
    }

    /** The subscription screen as NewsActivity opens it: a category ticked out and saved is kept by the server; demo users see the tip. */
    @Test
    fun aSavedSubscriptionIsKeptByTheServerAndDemoUsersAreToldNewsIsNotForThem() {
        logIn()
        val intent = Intent(ApplicationProvider.getApplicationContext(), SubscribeNewsActivity::class.java)
            .putIntegerArrayListExtra("subscribed_list", arrayListOf(1, 2))
        val subscribe = Robolectric.buildActivity(SubscribeNewsActivity::class.java, intent).setup()
        try {
            waitUntil(20000, step) { subscribe.get().subscribedItems.size == 2 }
            rule.onNodeWithText("Markets").performClick()
            rule.onNodeWithText("Save").performClick()
            waitUntil { subscribe.get().isFinishing }
            assertEquals(setOf(2), server.newsSubscription)
            assertTrue(shadowOf(subscribe.get()).resultIntent.getBooleanExtra("subscription_change", false))
        } finally {
            subscribe.pause().stop().destroy()
            shadowOf(android.os.Looper.getMainLooper()).idle()
        }
        UserSettings.demoState.value = true
        val news = Robolectric.buildActivity(NewsActivity::class.java).setup()
        assertEquals(View.VISIBLE, news.get().findViewById<View>(Ids.demo).visibility)
        news.pause().stop().destroy()
        UserSettings.demoState.value = false
    }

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
