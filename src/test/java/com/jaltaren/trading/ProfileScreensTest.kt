package com.jaltaren.trading

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.countryinfo.AppSettings
import app.countryinfo.CountryInfoManager
import app.countryinfo.UserSettings
import app.global.GlobalValue
import app.global.LoginSignal
import com.jaltaren.am.app.NovaApp
import com.jaltaren.am.profile.ProfileFragment
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast
import standin.TradingServer
import java.io.File
import java.time.Duration

/** The settings pages the profile tab opens. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON) // the stand-in server starts before the app
class ProfileScreensTest {
    private val server = TradingServer().start()

    @After
    fun stop() = server.close()

    private fun Activity.next(): Intent = shadowOf(this).nextStartedActivity
    private inline fun <reified T : Activity> Activity.open(text: String): T {
        click(text)
        return Robolectric.buildActivity(T::class.java, next()).setup().get()
    }

    @Test
    fun theLanguageIsSavedOnTheServerAndTheAppsTextsFollow() {
        logIn(server)
        waitUntil { GlobalValue.getInstance().sessionToken == "S-1" }
        val general = openProfile().open<com.jaltaren.am.profile.GeneralSetActivity>("General")
        general.click("Language")
        general.click("Navigate up") // the language page's back: the general page again
        waitUntil(step = Duration.ofMillis(50)) { "\u7b80\u4f53\u4e2d\u6587" !in general.texts() && "Clear cache" in general.texts() }
        general.click("Language")
        general.click("\u7b80\u4f53\u4e2d\u6587")
        general.click("Save")
        assertEquals(2, AppSettings.userLanguage)
        assertTrue(general.isFinishing)
        waitUntil { server.languages["S-1"] != null }
        assertEquals("2", server.languages["S-1"])
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get() // the main page, started anew
        main.mBinding.tabBar.selectTab(4)
        waitUntil { "\u901a\u7528" in main.texts() } // "General"
    }

    @Test
    fun theThemeIsKeptAndFaqAndClearCacheWork() {
        val main = openProfile()
        AppSettings.appSettings2.edit().putInt("app_theme", 0).commit() // light (a change of the night mode recreates the activities, which Robolectric cannot follow)
        val general = main.open<com.jaltaren.am.profile.GeneralSetActivity>("General")
        general.click("FAQ")
        val faq = general.next().getStringExtra("url")!!
        assertTrue(faq, faq.startsWith(AppSettings.cachedConfig!!.faqUrl!!) && "theme=light" in faq && "lang=en" in faq)

        val cached = File(general.cacheDir, "page.tmp").apply { writeText("x") }
        general.click("Clear cache")
        waitUntil { !cached.exists() && ShadowToast.getTextOfLatestToast() == "Clear success" }

        val theme = general.open<com.jaltaren.am.profile.ThemeSetActivity>("Theme")
        fun tap(match: (SemanticsNode) -> Boolean) { Screen.nodes(theme.window.decorView).last { SemanticsActions.OnClick in it.config && match(it) }
            .config[SemanticsActions.OnClick].action!!(); shadowOf(Looper.getMainLooper()).idle() }
        assertTrue("Follow system" in theme.texts())
        tap { SemanticsProperties.ToggleableState in it.config } // the "Follow system" switch
        tap { it.config.getOrNull(SemanticsProperties.Role) == Role.Button } // the bar's close button keeps the choice
        assertTrue(theme.isFinishing)
        assertEquals(2, AppSettings.appSettings2.getInt("app_theme", 0))
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun aboutUsChecksTheVersionAndOpensTheTerms() {
        server.latestVersion = buildJsonObject { put("VersionCode", 999_999); put("VersionName", "9.9") }
        val about = openProfile().open<com.jaltaren.am.profile.AboutUsActivity>("About us")
        about.click("Version update")
        waitUntil { server.received.any { it.path == "/api/Login/CheckUpdate" } && Screen.nodes(about.window.decorView).any { n ->
            n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("New version found:") == true } }
        about.click("Terms and conditions")
        about.click("Privacy policy")
        assertEquals("${server.url}/portal/privacy", about.next().getStringExtra("url"))
        fun closeBar() = Screen.nodes(about.window.decorView).first { n -> n.config.getOrNull(SemanticsProperties.Role) == Role.Button &&
            n.config.getOrNull(SemanticsProperties.Text) == null }.config[SemanticsActions.OnClick].action!!()
        closeBar() // the terms page's bar: back to About
        waitUntil(step = Duration.ofMillis(50)) { "Privacy policy" !in about.texts() && "Version update" in about.texts() }
        closeBar() // About's bar closes the page
        assertTrue(about.isFinishing)
    }

    @Test
    fun notificationSwitchesAreKeptByTheServer() {
        logIn(server)
        waitUntil { GlobalValue.getInstance().sessionToken == "S-1" }
        server.pushSettings["T-1"] = buildJsonObject { put("IsPushOrder", true); put("IsPushAnn", true); put("IsPushAlert", false) }
        val page = openProfile().open<com.jaltaren.am.profile.NotificationSetActivity>("Notification settings")
        waitUntil { page.viewModel.emailEnabled.value && !page.viewModel.pushEnabled.value }
        page.click("Announcement notification")
        page.click("Price alert notification")
        page.click("Notification all")
        page.click("Save")
        waitUntil { page.isFinishing }
        assertEquals(buildJsonObject { put("IsPushOrder", true); put("IsPushAnn", false); put("IsPushAlert", true) }, server.pushSettings["T-1"])
        assertEquals("F", server.webNotifications["S-1"])
    }

    @Test
    fun accountSecurityOpensTwoFactorUnbindsTheDeviceAndListsSubAccounts() {
        server.countries[0] = kotlinx.serialization.json.JsonObject(server.countries[0] + ("NewsCategory" to buildJsonArray { add(1) })) // two-factor offered
        logIn(server)
        waitUntil { GlobalValue.getInstance().sessionToken == "S-1" }
        val security = openProfile().open<com.jaltaren.am.profile.AccountSecurityActivity>("Account security")
        val tfa = security.open<com.jaltaren.flutter.NovaFlutterActivity>("Two fa")
        assertEquals("/tfa", tfa.flutterEngine!!.initialRoute)

        val subAccounts = security.open<com.jaltaren.am.profile.SubAccountActivity>("Account")
        subAccounts.click("S-1A") // chosen, then saved
        subAccounts.click("Save")
        assertTrue(subAccounts.isFinishing)
        waitUntil { Screen.nodes(security.window.decorView).any { "S-1A" in it.shown() } } // the page shows the account chosen

        val devices = security.open<com.jaltaren.am.profile.DeviceManagerActivity>("Manage devices")
        devices.click("Unbind device confirm")
        waitUntil { Screen.windows().last() != devices.window.decorView } // asked first
        Screen.windows().last().click("Yes")
        waitUntil { "S-1" !in server.boundDevices && !GlobalValue.getInstance().isLoggedIn() }
        assertTrue(devices.isFinishing)
        assertFalse("T-1" in server.sessions)
    }
}
