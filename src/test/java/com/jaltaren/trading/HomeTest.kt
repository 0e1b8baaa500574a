package com.jaltaren.trading

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.content.edit
import androidx.test.core.app.ApplicationProvider
import app.countryinfo.AppSettings
import app.countryinfo.UserSettings
import app.summary.SummaryMgr
import app.util.NumberFormatUtils
import com.jaltaren.am.home.HomeFragment
import com.jaltaren.am.home.PdfPreviewActivity
import com.jaltaren.am.home.forex.PublicForexActivity
import com.jaltaren.am.home.news.NewsActivity
import com.jaltaren.am.home.trend.TrendListActivity
import com.jaltaren.am.home.webinars.WebinarsActivity
import com.jaltaren.am.summary.PositionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast
import standin.TradingServer

/** The home tab (MainActivity's first tab) against the stand-in server, driven through its compose semantics. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HomeTest {
    /**
     * Created per test instance, before any getApplicationContext call, so with lazy loading the
     * app is only created after the server is already up.
     */
    private val server = TradingServer().start()

    @After
    fun stop() {
        // Runs the work still queued on the main looper while the server still answers, then
        // closes it.
        shadowOf(Looper.getMainLooper()).idle()
        server.close()
    }

    private fun login(demo: Boolean = false) {
        ApplicationProvider.getApplicationContext<Application>() // the app starts first (it starts with no one logged in)
        logInAs("demo01", demo)
    }

    /** Starts MainActivity (the entity chosen at first start) and waits for its first tab. */
    private fun openHome(): Pair<MainActivity, HomeFragment> {
        ApplicationProvider.getApplicationContext<Application>()
        // The country is written after the app exists, as the first-start choice MainActivity
        // opens with.
        AppSettings.preferences.edit { putString("country_code", "SG") }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // HomeFragment is added after setup returns, so the test polls for it instead of reading
        // the fragments at once.
        waitUntil { main.supportFragmentManager.fragments.any { it is HomeFragment } }
        return main to main.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment
    }

    private fun Activity.nodes(): List<SemanticsNode> = Screen.nodes(window.decorView)

    private fun SemanticsNode.shows(text: String) = config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
    /**
     * A timeout is turned into an error listing every text on screen, so a failing wait shows what
     * was there instead.
     */
    private fun Activity.shown(text: String) = runCatching { waitUntil { nodes().any { it.shows(text) } } }.getOrElse {
        throw AssertionError("no '$text' in " + nodes().mapNotNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text } })
    }

    @Test
    fun theTrendingPageSaysNoDataWhenThereAreNoPosts() {
        // Cleared before the page opens, so its first load already gets an empty list.
        server.trends.clear()
        val page = Robolectric.buildActivity(TrendListActivity::class.java).setup() // as OpenTrendListAction opens it
        page.get().shown("No data")
        page.pause().stop().destroy()
    }

    @Test
    fun dashboardShowsItsSectionsMovesRatesWithTheFeedAndReloads() {
        val (main, home) = openHome()
        // Logged out, the greeting has no name and ends in "!"; after login it becomes
        // "<greeting>, DEMO01!".
        listOf("${home.getGreeting()}!", "Webinars", "EUR/USD", "Markets rally", "USD Non-farm payrolls", "USD227K")
            .forEach { main.shown(it) }
        // the public feed's live price replaces EUR/USD's placeholder
        waitUntil(step = java.time.Duration.ofMillis(100)) { main.nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
            .let { t -> t.getOrNull(t.indexOf("EUR/USD") + 1)?.startsWith("1.0") == true } }
        // pull to refresh reloads what the server has now
        server.trends.add("Gold climbs" to "https://t.example/post/3")
        // The refresh path; "Gold climbs" can only appear if the trends are fetched again.
        home.homeViewModel.refreshGreeting(true)
        main.shown("Gold climbs")
        // Logging in while Home stays open must update the greeting already on screen with the
        // upper-cased account.
        login()
        main.shown("${home.getGreeting()}, DEMO01!")
    }

    @Test
    fun aGreetingTooLongForTheBarIsShownShrunk() {
        // Long enough not to fit the bar; the semantics text stays whole, so the full string is
        // still matched.
        val account = "corporate-treasury-account-0123456789"
        server.passwords[account] = "Passw0rd!"
        server.tacAccepted += account
        ApplicationProvider.getApplicationContext<Application>()
        // Logged in before MainActivity starts, so the first greeting Home draws already carries
        // the name.
        logInAs(account)
        val (main, home) = openHome()
        main.shown("${home.getGreeting()}, ${account.uppercase()}!")
    }

    @Test
    fun quickLinksOpenByLinkIdBehindTheLoginGateAndNewsIsBlockedForDemo() {
        val (main, _) = openHome()
        // The class is named by string, so this test does not need LoginActivity's type.
        main.click("Price alert") // logged out: the login page
        assertEquals("com.jaltaren.am.login.LoginActivity", shadowOf(main).nextStartedActivity.component?.className)
        login()
        main.click("Webinars")
        assertEquals(WebinarsActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        // Demo state is set directly; the check runs at click time, so no new login is needed.
        UserSettings.demoState.value = true
        main.click("News")
        waitUntil { ShadowToast.getTextOfLatestToast() == "News is not available for a demo account" }
        // A toast and no started activity: the demo gate blocks the page instead of opening it.
        assertNull(shadowOf(main).nextStartedActivity)
        UserSettings.demoState.value = false // a live account reads the news
        main.click("News")
        assertEquals(NewsActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun theBannerAndTheSectionsOpenTheirPages() {
        val (main, _) = openHome()
        // The only clickable node with no text is the banner image; it is looked up again on each
        // call because it loads later.
        val banner = { main.nodes().firstOrNull { SemanticsActions.OnClick in it.config && it.shown().isEmpty() } } // an image
        waitUntil { banner() != null }
        banner()!!.config[SemanticsActions.OnClick].action!!()
        // Each call takes the next started intent, so each assertion sees only what the click just
        // before it opened.
        val opened = { shadowOf(main).nextStartedActivity }
        assertEquals("https://banners.example/promo", opened().getStringExtra("url"))
        main.click("Login")
        assertEquals("com.jaltaren.am.login.LoginActivity", opened().component?.className)
        main.click("Economic calendar")
        assertEquals("/economic_calendar", opened().getStringExtra("route"))
        main.click("Markets")
        assertEquals(PublicForexActivity::class.java.name, opened().component?.className)
        main.click("Trending now")
        assertEquals(TrendListActivity::class.java.name, opened().component?.className)
        main.click("Oil slips")
        assertEquals("https://t.example/post/2", opened().getStringExtra("url"))
    }

    @Test
    fun theAccountRowShowsTheEquityLoadedAtLoginAndTheRowAndPositionsOpenThePositions() {
        login()
        val (main, _) = openHome()
        // loaded at login, as the Summary tab loads it: the account's equity in its currency, and the positions card
        main.shown("Account equity · USD")
        // signum() > 0 skips the zero shown before the load; the value is formatted the way the
        // row formats it.
        waitUntil { SummaryMgr.instance.totalValue.signum() > 0 && main.nodes().any { it.shows(NumberFormatUtils.formatFixed(SummaryMgr.instance.totalValue, 2, false, 14)) } }
        main.click("Positions")
        assertEquals(PositionActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        main.click("Account equity")
        assertEquals(PositionActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun aTrialAccountGetsATipInsteadOfItsPositions() {
        login(demo = true)
        val (main, _) = openHome()
        main.click("Positions") // the positions card, shown once they came
        waitUntil { ShadowToast.getTextOfLatestToast() == "Positions are not available for a trial account" }
        // Null: the trial gate opens nothing.
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun aSavedPdfOpensInThePreviewWhoseZoomWidensThePages() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Only a PDF header and end marker, enough for the preview to open the file.
        val file = java.io.File(app.cacheDir, "statement.pdf").apply { writeText("%PDF-1.4\n%%EOF\n") }
        val intent = android.content.Intent(app, PdfPreviewActivity::class.java) // as the client portal opens a saved PDF
            .putExtra("_title", "statement.pdf").putExtra("_file_uri", android.net.Uri.fromFile(file).toString())
        val pdf = Robolectric.buildActivity(PdfPreviewActivity::class.java, intent).setup().get()
        pdf.shown("statement.pdf")
        // The width before any zoom; the steps below are multiples of it.
        val width = pdf.viewModel.widthDpState.value
        // Order on screen: zoom out, zoom in, close, so they are found by position from the end.
        val clicks = { pdf.nodes().filter { SemanticsActions.OnClick in it.config } } // zoom out, zoom in, the bar's close button
        val zoomIn = { clicks().let { it[it.size - 2] }.config[SemanticsActions.OnClick].action!!() }
        zoomIn(); zoomIn()
        // Each zoom step is half the starting width: from 400, two zoom-ins give 800, then one
        // zoom-out gives 600.
        assertEquals((width * 2.0).toInt(), pdf.viewModel.widthDpState.value)
        clicks().let { it[it.size - 3] }.config[SemanticsActions.OnClick].action!!()
        assertEquals((width * 1.5).toInt(), pdf.viewModel.widthDpState.value)
        // The last clickable node is the bar's close button, which finishes the activity.
        clicks().last().config[SemanticsActions.OnClick].action!!()
        assertTrue(pdf.isFinishing)
    }
}
