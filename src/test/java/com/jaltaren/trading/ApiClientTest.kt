package com.jaltaren.trading

import androidx.test.core.app.ApplicationProvider
import app.countryinfo.UserSettings
import app.global.GlobalValue
import app.global.LoginSignal
import app.login.api.LoginRepo
import app.login.bean.LoginBean
import app.login.bean.LoginType
import app.model2.ResultBean
import app.profile.api.ProfileRepo
import com.jaltaren.am.app.NovaApp
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import standin.TradingServer

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON) // the stand-in server starts before the app
class ApiClientTest {
    private val server = TradingServer().start()
    /**
     * The field comes after the server, so the lazily loaded app starts with the server already
     * up.
     */
    private val app = ApplicationProvider.getApplicationContext<NovaApp>()

    @After
    fun stop() = server.close()


    /**
     * The header of the last request to the path, with the name matched ignoring case; returns
     * null when the header is absent.
     */
    private fun header(path: String, name: String) =
        server.received.last { it.path == path }.headers.entries.firstOrNull { it.key.equals(name, true) }?.value

    @Test
    fun loginAndAProfileCallGoThroughTheClientAndAnExpiredSessionSignalsTokenInvalid() = runBlocking {
        val repo = LoginRepo()
        val presession = repo.generatePresession("demo01", false).data!!
        @Suppress("UNCHECKED_CAST")
        val login = repo.login("demo01", "Passw0rd!", presession, LoginType.Password, false) as ResultBean<LoginBean>
        assertEquals(0, login.data!!.statusCode)
        val sent = server.received.last { it.path == "/api/Login/Login" }
        // The body carries the presession's random number and never the plain password.
        assertTrue(sent.body.contains(presession.randomNumber) && !sent.body.contains("Passw0rd!"))
        assertEquals("android", header("/api/Login/Login", "Platform"))
        assertFalse(header("/api/Login/Login", "DeviceID").isNullOrEmpty() || header("/api/Login/Login", "Version") == null)
        // No Account header is sent before login.
        assertEquals(null, header("/api/Login/Login", "Account"))

        // logged in, as the app keeps it: the session id goes as the Account header, the token in the body
        UserSettings.sessionId = presession.sessionId
        UserSettings.countryCode = login.data!!.token
        server.pushSettings[login.data!!.token] = buildJsonObject {
            put("IsPushOrder", JsonPrimitive(false)); put("IsPushAnn", JsonPrimitive(true)); put("IsPushAlert", JsonPrimitive(true))
        }
        // notifEnabled is false even though two of the three settings are true.
        assertEquals(false, ProfileRepo().getPushSettings().data!!.notifEnabled)
        assertEquals(presession.sessionId, header("/api/Login/GetPushSettings", "Account"))

        // the server ends the session: its -401 answer becomes the TokenInvalid login signal
        GlobalValue.getInstance().loginState.value = LoginSignal.OK
        // With no sessions, the server refuses the one the app sends.
        server.sessions.clear()
        assertEquals(-401, ProfileRepo().getPushSettings().code)
        waitUntil { GlobalValue.getInstance().loginState.value == LoginSignal.TokenInvalid }
    }
}
