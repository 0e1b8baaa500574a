package com.jaltaren.trading

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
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
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.TradingServer

// The profile tab and its pages as ProfileTest and ProfileScreensTest open them.

fun Activity.texts() = Screen.nodes(window.decorView).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

/** Logs in as S-1 (token T-1) once the app has started. */
/** A session the server knows (login token T1), held by the app as after a login. */
fun TradingServer.openSession() {
    // Server side: token T1 belongs to session S1.
    sessions["T1"] = "S1"
    UserSettings.countryCode = "T1"
    UserSettings.sessionId = "S1"
}

fun logIn(server: TradingServer) {
    ApplicationProvider.getApplicationContext<NovaApp>() // the app starts (and clears its state) first
    // Server side of the login: token T-1 belongs to session S-1 and to login account s-1.
    server.sessions["T-1"] = "S-1"
    server.loginAccounts["T-1"] = "s-1"
    UserSettings.sessionId = "S-1"
    UserSettings.countryCode = "T-1"
    // The signal turns the stored session into a login; the wait lets the app's state catch up.
    GlobalValue.getInstance().emitLoginSignal(LoginSignal.OK)
    waitUntil { GlobalValue.getInstance().isLoggedIn() }
}

/** MainActivity's fifth tab, once the entity (with its client-portal links) and the settings have come. */
fun openProfile(): MainActivity {
    ApplicationProvider.getApplicationContext<NovaApp>()
    // Stored before the main page exists, so the tab loads the SG entity; apply() changes the
    // in-memory preferences at once.
    AppSettings.preferences.edit().putString("country_code", "SG").apply()
    // The tab's portal rows need both the selected country and the cached links.
    waitUntil { CountryInfoManager.getSelectedCountry() != null && AppSettings.cachedConfig?.statementUrl != null }
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    // Index 4 is the fifth tab.
    main.mBinding.tabBar.selectTab(4)
    // The fragment is attached after the tab switch, not during it.
    waitUntil { main.supportFragmentManager.fragments.any { it is ProfileFragment } }
    return main
}
