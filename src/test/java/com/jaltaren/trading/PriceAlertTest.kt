package com.jaltaren.trading

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.Role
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
import com.jaltaren.trading.alert.PriceAlertLogsFragment
import com.jaltaren.trading.alert.LogsFragmentLoadFunction
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import app.global.GlobalValue
import app.global.LoginSignal
import app.pmp.PMPManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.experimental.LazyApplication
import standin.TradingServer

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON) // the stand-in server starts before the app
class PriceAlertTest {
    private val server = TradingServer().start()

    @Before
    fun login() {
        ApplicationProvider.getApplicationContext<NovaApp>()
        endEndlessAnimations() // the rows' and the recurring unit's menus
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
        waitUntil { texts(page).any { it.startsWith("HSI") } && "FHSI2512" in texts(page) } // the top bar: trade code over series

        submit("") // empty: sent as 0, refused
        submit("24000") // bid higher than 24000: already met, refused
        waitUntil { server.received.count { it.path.endsWith("CreatePriceAlert") } == 2 }
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing != true } // the loading dialog over the refused sends is gone
        assertEquals(emptyList<String>(), kept())
        submit("25100") // bid higher than 25100: kept, and the page closes
        waitUntil { page.isFinishing }
        assertEquals(listOf("25100"), kept())
    }
    @Test
    fun theFeedsPricesComeIntoTheFormAndAPriceTheBidAlreadyMetIsRefusedBeforeSending() {
        server.contractSpecs["FHSI2512"] = JsonObject(server.contractSpecs["FHSI2512"]!! + ("InstrumentCode" to JsonPrimitive("F.HKFE.HSI"))) // the feed's code
        GlobalValue.getInstance().emitLoginSignal(LoginSignal.OK) // the feed connects as after a login
        waitUntil(20000, step) { PMPManager.instance.isActive('F') }
        val page = form()
        val bid = page.viewModel.exceptionHandler.entryPrice
        waitUntil(20000, step) { bid.value != "--" } // the live bid, as the feed sends it
        val ask = page.viewModel.exceptionHandler.limitPrice
        waitUntil(20000, step) { ask.value != "--" }
        tap(page, "Alert ask") // the chosen price type's live price fills the price
        waitUntil { page.viewModel.priceInput.value == ask.value }
        submit(page, (java.math.BigDecimal(bid.value as String) - java.math.BigDecimal.ONE).toPlainString())
        waitUntil { ShadowToast.getTextOfLatestToast() == "Alert immediate trigger msg" }
        assertEquals(0, server.received.count { it.path.endsWith("CreatePriceAlert") })
    }
    @Test
    fun aRecurringAlertsIntervalAndTheExpiryDayPickedInTheDatePickerAreSentWithTheAlert() {
        val page = form()
        waitUntil { nodes(page).any { it.config.getOrNull(SemanticsProperties.Role) == Role.Switch } }
        nodes(page).first { it.config.getOrNull(SemanticsProperties.Role) == Role.Switch }.config[SemanticsActions.OnClick].action!!() // recurring: every 5 minutes
        tap(page, "Alert min") // the unit's menu
        tap(page, "Alert hour")
        repeat(3) { tap(page, "-", 1) } // the interval's minus (the price's is the first): every 2 hours
        waitUntil { "2" in texts(page) }
        nodes(page).first { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "Validity" } }.config[SemanticsActions.OnClick].action!!()
        waitUntil { page.supportFragmentManager.findFragmentByTag("DatePickerDialog")?.view != null }
        val picker = page.supportFragmentManager.findFragmentByTag("DatePickerDialog") as androidx.fragment.app.DialogFragment
        val day = java.time.LocalDate.now().plusDays(1) // tomorrow, maybe in the next month
        if (day.dayOfMonth == 1) picker.dialog!!.findViewById<View>(com.google.android.material.R.id.month_navigation_next).performClick()
        val label = day.format(java.time.format.DateTimeFormatter.ofPattern("MMMM d", java.util.Locale.US))
        waitUntil { cells(picker.dialog!!.window!!.decorView).any { it.second.contentDescription?.matches(Regex(".* $label(,.*)?")) == true } }
        val (grid, cell) = cells(picker.dialog!!.window!!.decorView).first { it.second.contentDescription?.matches(Regex(".* $label(,.*)?")) == true }
        grid.performItemClick(cell, grid.getPositionForView(cell), 0)
        picker.dialog!!.findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
        submit(page, "25100")
        waitUntil { page.isFinishing }
        val kept = server.alerts["T1"]!!.single()
        assertEquals(listOf(day.toString(), "true", "2", "H", "120"), listOf("ExpirationDate", "Recurring", "RepeatFrequency", "Frequency", "RepeatTimeframe").map { kept[it]!!.jsonPrimitive.content })
    }
    /** The day cells of a date picker's month grids. */
    private fun cells(view: View): List<Pair<android.widget.GridView, View>> = when (view) {
        is android.widget.GridView -> (0 until view.childCount).map { view to view.getChildAt(it) }.filter { it.second.isEnabled }
        is ViewGroup -> (0 until view.childCount).flatMap { cells(view.getChildAt(it)) }
        else -> emptyList()
    }
    /** The compose nodes of the activity's window, its dialogs' and its menus'. */
    private fun nodes(page: android.app.Activity) =
        (listOf(page.window.decorView) + Screen.windows().filter { w -> generateSequence(w.context) { (it as? android.content.ContextWrapper)?.baseContext }.any { it === page } })
            .distinct().flatMap { Screen.nodes(it) }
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
        Thread.sleep(300) // the list's load ends 200 ms after its answer (off the main looper); a refresh asked before is skipped
        more(page, 1) // the second alert's menu: cancel, then the prompt's Yes
        tap(page, "Alert cancel")
        tap(page, "Yes")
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
        server.addAlert("T1", "FHSI2512", "Last", "<=", "25700") // the feed's 25600 meets it
        val logs = page.supportFragmentManager.fragments.filterIsInstance<PriceAlertLogsFragment>().single()
        LogsFragmentLoadFunction(0, logs, PriceAlertLogsFragment::class.java, "fetchData", "fetchData()V", 0)() // the logs' pull to refresh
        waitUntil(20000, step) { "Last <= 25700" in texts(page) }
    }

    /** Opens the menu of the active list's row [index] (its "more" icon: a button showing no text). */
    private fun more(page: android.app.Activity, index: Int = 0) {
        fun icons() = nodes(page).filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Button && it.shown().isEmpty() }
        waitUntil(20000, step) { icons().size > index }
        icons()[index].config[SemanticsActions.OnClick].action!!()
    }

    @Test
    fun anActiveAlertIsAmendedFromTheAlertsScreenAndTheListShowsTheNewPrice() {
        val id = server.addAlert("T1", "FHSI2512", "Last", ">=", "25500")
        val page = history()
        waitUntil(20000, step) { "Last >= 25500" in texts(page) }
        more(page)
        tap(page, "Alert amend")
        val opened = shadowOf(page).nextStartedActivity
        val form = Robolectric.buildActivity(PriceAlertActivity::class.java, opened).setup().get()
        waitUntil(20000, step) { form.viewModel.isLoading.value == true && form.viewModel.priceInput.value == "25500" } // the alert's summary came
        submit(form, "25700", "Alert update")
        waitUntil(20000, step) { form.isFinishing }
        assertEquals(listOf(id to "25700"), server.alerts["T1"]!!.map { it["AlertId"]!!.jsonPrimitive.content to it["AlertPrice"]!!.jsonPrimitive.content })
        shadowOf(page).receiveResult(opened, shadowOf(form).resultCode, shadowOf(form).resultIntent) // back on the alerts screen
        waitUntil(20000, step) { "Last >= 25700" in texts(page) }
    }
}
