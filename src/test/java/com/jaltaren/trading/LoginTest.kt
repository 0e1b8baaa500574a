package com.jaltaren.trading

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.hardware.biometrics.BiometricManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import app.countryinfo.AppSettings
import app.countryinfo.CountryInfoManager
import app.countryinfo.UserSettings
import app.global.GlobalValue
import app.global.LoginSignal
import app.navigation.RouteBuilder
import com.jaltaren.am.login.PasswdResetActivity
import comparison.ComparableUtil
import io.flutter.embedding.android.FlutterActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowToast
import standin.TradingServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
class LoginTest {
    private val server = TradingServer().start()

    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Every activity start() builds is destroyed after the test, whether or not it passed.
     */
    private val opened = mutableListOf<ActivityController<out Activity>>()

    @After
    fun stop() {
        // a screen left running keeps its recomposer among the running ones, and the next test's compose rule waits for it
        opened.forEach { it.pause().stop().destroy() }
        // Drains queued main-thread work while the server still answers.
        shadowOf(Looper.getMainLooper()).idle()
        server.close()
    }

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /**
     * The app has to exist before the test writes settings, or creating it later could overwrite
     * them.
     */
    @Before
    fun startApp() { app } // the app (and its settings) before the test sets any

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).also { opened += it }.setup().get()

    /** The login screen, opened as the app's screens open it: by its route. */
    private fun openLogin(): Activity {
        val host = start(Intent(app, Activity::class.java))
        RouteBuilder("/Login").navigate(host, -1)
        return start(shadowOf(host).nextStartedActivity)
    }

    private fun login(account: String, password: String) {
        rule.onNodeWithTag("account").performTextReplacement(account)
        rule.onNodeWithTag("password").performTextReplacement(password)
        rule.onNodeWithText("Login").performClick()
    }

    /**
     * Biometrics are reported as available; without this the login never offers to turn them on.
     */
    private fun withBiometrics() =
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)

    @Test
    fun aPasswordLoginSavesTheLoginStateAndSignalsLoggedIn() {
        withBiometrics()
        // The branch location FetchLocationWorker reads back after login.
        server.clientLocations["demo01"] = "SG"
        val screen = openLogin()
        login("demo01", "Passw0rd!")
        waitUntil { rule.onAllNodesWithText("Turn on biometric login for this account?").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Yes").performClick()
        waitUntil { screen.isFinishing && GlobalValue.instance.loginState.value == LoginSignal.OK }
        assertTrue(UserSettings.countryCode in server.sessions) // the login token
        // The username is saved upper-cased, the password exactly as typed.
        assertEquals("DEMO01", ComparableUtil.store.getUsername(false))
        assertEquals("Passw0rd!", ComparableUtil.store.getPassword(false))
        assertTrue(AppSettings.isBiometricEnabled(false))
        // after login the app fetches the token's account and its branch location (FetchAccountWorker, FetchLocationWorker)
        waitUntil { GlobalValue.instance.sessionToken == "DEMO01" && UserSettings.email == "SG" }
        // Logout must also end the session at the server, not just locally.
        GlobalValue.instance.updateLoginSignal(LoginSignal.Logout)
        waitUntil { server.sessions.isEmpty() } // logged out at the server
    }

    @Test
    fun anEmptyFieldIsRefusedAndTheServersAnswersAreShown() {
        val screen = openLogin()
        rule.onNodeWithText("Demo Account").performClick()
        login("demo01", "")
        waitUntil { ShadowToast.getTextOfLatestToast() == "Please enter your password" }
        // The empty password is refused on the device, before any presession request reaches the
        // server.
        assertTrue(server.received.none { it.path == "/api/Login/GeneratePresession" })
        login("demo01", "wrong")
        waitUntil { ShadowToast.getTextOfLatestToast() == "Invalid username or password" }
        // The device refusal makes the server turn down the correct password until the set is
        // cleared.
        server.invalidDevices += "demo01"
        login("demo01", "Passw0rd!")
        waitUntil { rule.onAllNodesWithText("This account cannot log in from this device").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("OK").performClick()
        // The dialog has to close before the next attempt, or the next texts would be found behind
        // it.
        waitUntil { rule.onAllNodesWithText("This account cannot log in from this device").fetchSemanticsNodes().isEmpty() }
        server.invalidDevices.clear()
        // Status 5 sends the user to password reset instead of logging in.
        server.loginStatus["demo01"] = 5 // password expired
        login("demo01", "Passw0rd!")
        waitUntil { rule.onAllNodesWithText("Please reset your password").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("OK").performClick() // on to the password reset
        assertEquals(PasswdResetActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        // None of these attempts ever signals a login.
        assertEquals(LoginSignal.None, GlobalValue.instance.loginState.value)
    }

    @Test
    @Config(shadows = [ShadowBiometricPrompt::class]) // not among Robolectric's default shadows (isInAndroidSdk = false)
    fun biometricLoginReplaysTheSavedCredentialsAfterThePrompt() {
        // The saved credentials that biometric login replays.
        ComparableUtil.store.setUsername("demo01", false) // kept by an earlier login with biometrics turned on
        ComparableUtil.store.setPassword("Passw0rd!", false)
        AppSettings.setBiometricEnabled(true, false)
        withBiometrics()
        val screen = openLogin()
        rule.onNodeWithText("Biometric Login").performClick()
        waitUntil { ShadowBiometricPrompt.getCurrentPrompt() != null }
        // Nothing is sent to the server before the prompt passes.
        assertTrue(server.received.none { it.path == "/api/Login/Login" })
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        waitUntil { screen.isFinishing && GlobalValue.instance.loginState.value == LoginSignal.OK }
    }

    @Test
    fun openAccountOpensTheEntitysPageAndRequestDemoTheFlutterRoute() {
        // commit rather than apply, so fetchData below already reads HK.
        AppSettings.preferences.edit().putString("country_code", "HK").commit()
        // Country info is loaded before the screen opens, so its "Open Account" link is the HK
        // one.
        runBlocking { CountryInfoManager.fetchData(false) }
        val screen = openLogin()
        rule.onNodeWithText("Open Account").performClick()
        assertEquals("https://open.example/HK", shadowOf(screen).nextStartedActivity.getStringExtra("url"))
        rule.onNodeWithText("Request Demo").performClick()
        val demo = start(shadowOf(screen).nextStartedActivity) as FlutterActivity
        // Request Demo opens Flutter on its own route, not a web page.
        assertEquals("/demo_register", demo.flutterEngine!!.initialRoute)
    }
}
