package com.jaltaren.trading

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.datastore.preferences.core.Preferences
import androidx.test.core.app.ApplicationProvider
import app.countryinfo.AppDataStore
import app.global.GlobalValue
import com.jaltaren.am.app.NovaApp
import com.jaltaren.am.profile.TradeQuoteActivity
import com.jaltaren.web.WebViewActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import standin.TradingServer
import java.time.Duration

/** The profile's trade & quote page: the first commit's lowered page, as the profile tab opens it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON) // the stand-in server starts before the app
class ProfileTradeSettingsTest {
    private val server = TradingServer().start()

    @After
    fun stop() = server.close()

    /**
     * Reads the data store's current snapshot; null while the key has never been written.
     */
    private fun stored(key: Preferences.Key<Boolean>) = runBlocking { AppDataStore.instance.dataStore.data.first()[key] }

    /**
     * Logs in and waits for the session token before opening the profile, so the page opens logged
     * in.
     */
    private fun openPage(): TradeQuoteActivity {
        logIn(server)
        waitUntil { GlobalValue.getInstance().sessionToken == "S-1" }
        val main = openProfile()
        main.click("Trade quote")
        // Robolectric only records the activity the click started; it is built and set up from
        // that recorded intent.
        return Robolectric.buildActivity(TradeQuoteActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    /** The page's tappable nodes: its switches, and its icons (no text). */
    private fun Activity.tappable() = Screen.nodes(window.decorView).filter { SemanticsActions.OnClick in it.config }
    private fun Activity.switches() = tappable().filter { SemanticsProperties.ToggleableState in it.config }
    /**
     * A clickable node that shows no text and is not a switch; labelled rows and switches are left
     * out.
     */
    private fun Activity.icons() = tappable().filter { it.shown().isEmpty() && SemanticsProperties.ToggleableState !in it.config }
    private fun tap(node: SemanticsNode) {
        // Calls the click action directly, then idles the main looper so recomposition and posted
        // work run before the next check.
        node.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun oneClickTradingTurnsTheConfirmationsOffAndEachComesBackOnItsRow() {
        val page = openPage()
        tap(page.switches().first()) // one-click trading on: every confirmation off
        // The server map is checked only after the stored flag changes, once the toggle's writes
        // have gone through.
        waitUntil { stored(AppDataStore.Keys.confirmCancelKey) == false }
        assertEquals(mapOf(1 to false, 2 to false, 3 to false), server.confirmSettings["S-1"])
        page.click("Order confirm cancel")
        waitUntil { stored(AppDataStore.Keys.confirmCancelKey) == true }
        // Only the third entry comes back on; the other two confirmations stay off.
        assertEquals(mapOf(1 to false, 2 to false, 3 to true), server.confirmSettings["S-1"])
    }

    @Test
    fun theOneClickTradingTermsOpenInTheWebPage() {
        val page = openPage()
        tap(page.icons().first())
        val opened = shadowOf(page).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, opened.component?.className)
        assertTrue(opened.getStringExtra("url")!!.startsWith("${server.url}/terms/one-click-trading?"))
    }

    @Test
    fun theRiseColourIsChosenOnItsPageAndKept() {
        val page = openPage()
        page.click("Colors")
        page.click("Rise red fall green")
        page.click("Save")
        // Null while no node or several nodes show "Colors", so the wait below keeps retrying.
        val colours = { Screen.nodes(page.window.decorView).singleOrNull { "Colors" in it.shown() }?.shown() }
        waitUntil(step = Duration.ofMillis(100)) { stored(AppDataStore.Keys.riseRedColorKey) == true && colours()?.contains("Rise red fall green") == true }
    }

    @Test
    fun theConfirmBeforePlaceTipOpensFromItsIcon() {
        // The app is created first because its onCreate puts compose's own recomposer factory
        // back, which would undo an earlier endEndlessAnimations.
        ApplicationProvider.getApplicationContext<NovaApp>()
        endEndlessAnimations() // the tip's drop-down
        val page = openPage()
        tap(page.switches().first()) // one-click trading on: its confirmations show
        val label = { Screen.nodes(page.window.decorView).firstOrNull { "Order confirm place" in it.shown() } }
        waitUntil { label() != null }
        val row = label()!!.boundsInRoot
        // The icon whose vertical centre falls within the label's row, not just the first icon on
        // the page.
        tap(page.icons().first { it.boundsInRoot.center.y in row.top..row.bottom }) // the attention icon beside it
        val tip = page.getString(app.entityselect.Strings.order_confirm_place_tip)
        // Every window is searched, because the tip can show in a window other than the
        // activity's.
        waitUntil { Screen.windows().any { w -> Screen.nodes(w).any { tip in it.shown() } } }
    }
}
