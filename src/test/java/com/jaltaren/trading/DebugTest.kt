package com.jaltaren.trading

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import android.view.View
import java.time.Duration
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.countryinfo.AppSettings
import app.countryinfo.CountryInfoManager
import app.countryinfo.UserSettings
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import app.global.GlobalValue
import app.global.LoginSignal
import com.jaltaren.am.app.NovaApp
import com.jaltaren.am.dev.DebugActivity
import org.junit.After
import androidx.fragment.app.DialogFragment
import app.pmp.PMPManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import standin.TradingServer

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON) // the stand-in server starts before the app
class DebugTest {
    private val server = TradingServer().start()

    @After
    fun stop() = server.close()

    /**
     * Every text of every node under the window, flattened into one list.
     */
    private fun Activity.texts() = Screen.nodes(window.decorView).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    private fun View.texts() = Screen.nodes(this).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    /**
     * Matches by prefix, so lines ending in changing values such as durations still match; on
     * timeout the error lists the texts then shown.
     */
    private fun Activity.see(text: String, root: () -> View = { window.decorView }) = runCatching {
        waitUntil(step = Duration.ofMillis(100)) { root().texts().any { it.startsWith(text) } }
    }.onFailure { throw AssertionError("no '$text' in ${root().texts()}") }
    private fun DebugActivity.back() = onBackPressedDispatcher.onBackPressed() // the system back: the nav host pops its page

    /** Logged in, the developer screen opened as About's five taps open it (an explicit intent). */
    private fun open(): DebugActivity {
        // an entity with news category 1, for which the screen lists the home feed's page
        server.countries[1] = JsonObject(server.countries[1] + ("NewsCategory" to JsonArray(listOf(JsonPrimitive(1)))))
        ApplicationProvider.getApplicationContext<NovaApp>()
        // The stored country lets CountryInfoManager load a selected country, as if the entity
        // screen had been passed.
        AppSettings.preferences.edit().putString("country_code", "HK").apply()
        waitUntil { CountryInfoManager.getSelectedCountry() != null }
        // The server knows session S-1 for T-1, and the app is given the same pair, so its calls
        // match a known session.
        server.sessions["T-1"] = "S-1"
        UserSettings.sessionId = "S-1"
        UserSettings.countryCode = "T-1"
        GlobalValue.getInstance().emitLoginSignal(LoginSignal.OK)
        // The login signal is handled asynchronously, so wait until the app reports itself logged
        // in.
        waitUntil { GlobalValue.getInstance().isLoggedIn() }
        return Robolectric.buildActivity(DebugActivity::class.java).setup().get()
    }

    @Test
    fun developerToolsPingTheServer() {
        val page = open()
        page.see("Debug")
        page.click("Test Api Gateway")
        page.click("Start")
        page.see("→ https://live.trading.example") // the base pinged: live, as the app is not in demo mode
        page.see("← duration: ")
        // One Start sends exactly one ping to the server.
        assertEquals(1, server.pings.get())
    }

    @Test
    fun thePushPageShowsThePushStateAndOpensTheNotificationSettings() {
        val page = open()
        page.click("Test Push")
        page.see("JPush Started: true")
        page.see("Google Service: Service Invalid") // Robolectric's device has no Play services app
        page.see("Notification Permission: Granted")
        page.click("Goto Notification Settings")
        val app = ApplicationProvider.getApplicationContext<NovaApp>()
        // The settings intent is looked for on the application, where it was started, not on the
        // activity.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(app).nextStartedActivity.action)
    }

    @Test
    fun theHomeFeedPageShowsItsConnectionStateAfterAReset() {
        val page = open()
        page.click("Test Home PMP")

        page.click("Reset Home PMP Connection")
        page.see("Active") // the home feed's connection state
    }

    @Test
    fun theFeedPageAsksToLogInFirstWhenLoggedOut() {
        val page = open()
        // Logged out after the screen opened but before the page opens, so the page sees the
        // logged-out state.
        GlobalValue.getInstance().emitLoginSignal(LoginSignal.Logout)
        page.click("Test PMP") // the page's lowered body reads the login state as it opens
        page.see("Please Login First")
    }

    @Test
    fun theFeedPageShowsItsConnectionsAndThePickedContractsPrices() {
        val page = open()
        // Waits for PMPManager to report 'F' active before the page opens, so its state and prices
        // can show.
        waitUntil(step = Duration.ofMillis(100)) { PMPManager.instance.isActive('F') }
        page.click("Test PMP")
        page.see("Active") // each feed connection's state
        page.click("Start") // the contract picker: the user's watchlists' symbols
        // The picker dialog's view exists only once its transaction has run; until then the
        // fragment or its view is null.
        waitUntil { page.supportFragmentManager.findFragmentByTag("ContractPicker")?.view != null }
        (page.supportFragmentManager.findFragmentByTag("ContractPicker") as DialogFragment).dialog!!.window!!.decorView.click("HSI Dec 25")
        page.see("→ Select: ")
        // A price line holds " → (" but, unlike the "→ Select: " line, does not start with the
        // arrow.
        waitUntil(step = Duration.ofMillis(100)) { page.texts().any { " → (" in it && !it.startsWith("→") } } // its prices, as the feed sends them
    }
}
