package com.jaltaren.trading

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.test.core.app.ApplicationProvider
import app.base.BaseRepository
import app.countryinfo.CountryInfoManager
import app.countryinfo.UserSettings
import app.global.GlobalValue
import app.global.LoginSignal
import app.model2.ResultBean
import app.worker.continuation.CheckUpdateWorker
import com.jaltaren.am.app.NovaApp
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast
import standin.TradingServer

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON) // the stand-in server starts before the app
class StartRulesTest {
    private val server = TradingServer().start()
    /**
     * Property initialisers run in order, so with lazy loading the app is created only after the
     * server has started.
     */
    private val app = ApplicationProvider.getApplicationContext<NovaApp>()
    private val settings = app.getSharedPreferences("app_settings", Context.MODE_PRIVATE)

    @After
    fun stopServer() = server.close()


    @Test
    fun settingsAreKeptUnderTheirKeys() {
        settings.edit().putInt("app_theme", 1).commit()
        // Called again so the app reads app_theme 1, which was written after the app was first
        // created.
        app.onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        assertTrue(runBlocking { CountryInfoManager.fetchData(false) }.isSuccess)
        CountryInfoManager.setCountryCode("HK")
        assertEquals("HK", settings.getString("country_code", null))
        assertEquals("Hong Kong", CountryInfoManager.getSelectedCountry()?.longName)
        // An unknown country code falls back to "SG".
        CountryInfoManager.setCountryCode("XX")
        assertEquals("SG", settings.getString("country_code", null))
    }

    @Test
    fun resultCodesBecomeMessages() {
        // Codes -401 and -404 give fixed messages whatever msg holds; other codes use msg, and a
        // blank msg gives a general retry message.
        assertEquals("Your session has expired, please log in again", ResultBean<Unit>(-401, "x", null).errorMessage())
        assertEquals("Not Found 404", ResultBean<Unit>(-404, "x", null).errorMessage())
        assertEquals("Market closed", ResultBean<Unit>(7, "Market closed", null).errorMessage())
        assertEquals("Request failed, please try again", ResultBean<Unit>(7, "", null).errorMessage())
        // Only code 0 counts as success.
        assertTrue(ResultBean<Unit>(0, null, null).isSuccess)
        assertFalse(ResultBean<Unit>(7, null, null).isSuccess)

        val repository = object : BaseRepository() {}
        // A timeout gives 1001 and an unknown host gives 1004; any other exception gives 1000 with
        // its own message.
        assertEquals(1001, runBlocking { repository.take<Unit> { throw SocketTimeoutException() } }.code)
        assertEquals(1004, runBlocking { repository.take<Unit> { throw UnknownHostException() } }.code)
        val failed = runBlocking { repository.take<Unit> { throw IllegalStateException("boom") } }
        assertEquals(1000 to "boom", failed.code to failed.msg)
    }

    @Test
    fun anExpiredSessionSignalsTokenInvalidAndLogsOut() {
        // This test registers no session with the server, so the worker's call comes back as an
        // expired session.
        UserSettings.sessionId = "S-gone"
        UserSettings.countryCode = "T-gone"
        GlobalValue.getInstance().loginState.value = LoginSignal.OK

        CheckUpdateWorker(app).execute()

        waitUntil { GlobalValue.getInstance().loginState.value == LoginSignal.TokenInvalid }
        // Logout and toast are awaited together before the toast's text is checked.
        waitUntil { UserSettings.sessionId == null && ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Your session has expired, please log in again", ShadowToast.getTextOfLatestToast())
        // Once cleared, the country code reads as an empty string, not null.
        assertEquals("", UserSettings.getCountryCode())
        assertNull(GlobalValue.getInstance().sessionToken)
    }
}
