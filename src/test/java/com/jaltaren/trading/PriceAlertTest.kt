package com.jaltaren.trading

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.countryinfo.UserSettings
import app.navigation.RouteBuilder
import app.pricealert.PriceAlertLauncher
import androidx.viewpager2.widget.ViewPager2
import com.jaltaren.trading.alert.PriceAlertHistoryActivity
import com.jaltaren.am.app.NovaApp
import com.jaltaren.trading.alert.PriceAlertActivity
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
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
class PriceAlertTest {
    private val server = TradingServer().start()

    @Before
    fun login() {
        ApplicationProvider.getApplicationContext<NovaApp>()
        server.openSession()
    }

    @After
    fun stop() = server.close()

    /** The alert form for the HSI future, as the summary and the order types open it (PriceAlertLauncher). */
    private fun form(): PriceAlertActivity {
        val home = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        PriceAlertLauncher.openPriceAlert(home, "FHSI2512")
        val page = Robolectric.buildActivity(PriceAlertActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        waitUntil { page.viewModel.isLoading.value == true } // the spec came: the form shows
        return page
    }
    private fun submit(page: PriceAlertActivity, price: String, button: String = "Alert create") {
        waitUntil { Screen.nodes(page.window.decorView).any { it.config.contains(SemanticsActions.SetText) } }
        Screen.nodes(page.window.decorView).first { it.config.contains(SemanticsActions.SetText) }.config[SemanticsActions.SetText].action!!(AnnotatedString(price))
        waitUntil { page.viewModel.priceInput.value == price }
        tap(page, button)
    }

    @Test
    fun anAlertSetFromThePriceAlertRouteIsKeptAndAPriceEmptyOrAlreadyMetIsRefused() {
        val page = form()
        fun submit(price: String) = submit(page, price)
        fun kept() = server.alerts["T1"].orEmpty().map { it["AlertPrice"]!!.jsonPrimitive.content }

        submit("") // empty: sent as 0, refused
        submit("24000") // bid higher than 24000: already met, refused
        waitUntil { server.received.count { it.path.endsWith("CreatePriceAlert") } == 2 }
        assertEquals(emptyList<String>(), kept())
        submit("25100") // bid higher than 25100: kept, and the page closes
        waitUntil { page.isFinishing }
        assertEquals(listOf("25100"), kept())
    }
    /** The compose nodes of the activity's window and its dialogs'. */
    private fun nodes(page: android.app.Activity) =
        (listOf(page.window.decorView) + org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }).flatMap { Screen.nodes(it) }
    private val step = java.time.Duration.ofMillis(20)
    private fun texts(page: android.app.Activity) = nodes(page).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
    private fun tap(page: android.app.Activity, text: String, index: Int = 0) {
        waitUntil(20000, step) { texts(page).count { it == text } > index }
        nodes(page).filter { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == text } }[index].config[SemanticsActions.OnClick].action!!()
    }
    /** The alerts screen, as the home page's Price Alert link opens it. */
    private fun history(): PriceAlertHistoryActivity {
        val home = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        RouteBuilder("/PriceAlertHistory").navigate(home, -1)
        return Robolectric.buildActivity(PriceAlertHistoryActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
    }

    @Test
    fun theAlertsScreenListsActiveAlertsCancelsOneAndLogsOneThePriceMet() {
        server.addAlert("T1", "FHSI2512", "Last", ">=", "25500")
        server.addAlert("T1", "FHSI2512", "Last", "<=", "24500")
        val page = history()
        waitUntil(20000, step) { texts(page).containsAll(listOf("Last >= 25500", "Last <= 24500")) }
        tap(page, "Alert cancel", 1) // the second alert's cancel, then the prompt's OK
        tap(page, "OK")
        waitUntil(20000, step) { "Last <= 24500" !in texts(page) }
        assertEquals(listOf("Active", "Inactive"), server.alerts["T1"]!!.map { it["AlertStatus"]!!.jsonPrimitive.content })
        val quote = server.feed.instruments.values.first { it.seriesCode == "FHSI2512" }
        synchronized(quote) { quote.last = java.math.BigDecimal(25600) } // the price crosses the first alert's
        val tabs = page.findViewById<ViewPager2>(R.id.view_pager)
        tabs.currentItem = 1 // inactive
        waitUntil(20000, step) { "Last <= 24500" in texts(page) }
        tap(page, "HSI Dec 25 (FHSI2512)") // a row opens the detail popup
        waitUntil(20000, step) { page.supportFragmentManager.fragments.any { f -> f.childFragmentManager.findFragmentByTag("PriceAlertDetailDialog") != null } }
        tabs.currentItem = 2 // logs
        waitUntil(20000, step) { texts(page).any { it.startsWith("Alert triggered on") } }
        assertTrue("Last >= 25500" in texts(page))
    }

    @Test
    fun anActiveAlertIsAmendedFromTheAlertsScreen() {
        val id = server.addAlert("T1", "FHSI2512", "Last", ">=", "25500")
        val page = history()
        tap(page, "Alert amend")
        val form = Robolectric.buildActivity(PriceAlertActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        waitUntil(20000, step) { form.viewModel.isLoading.value == true && form.viewModel.priceInput.value == "25500" } // the alert's summary came
        submit(form, "25700", "Alert update")
        waitUntil(20000, step) { form.isFinishing }
        assertEquals(listOf(id to "25700"), server.alerts["T1"]!!.map { it["AlertId"]!!.jsonPrimitive.content to it["AlertPrice"]!!.jsonPrimitive.content })
    }
}
