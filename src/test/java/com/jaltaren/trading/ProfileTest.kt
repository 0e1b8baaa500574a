package com.jaltaren.trading

import android.app.Activity
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.countryinfo.AppSettings
import app.countryinfo.CountryInfoManager
import app.countryinfo.UserSettings
import app.global.GlobalValue
import app.global.LoginSignal
import com.jaltaren.am.app.NovaApp
import com.jaltaren.am.login.LoginActivity
import com.jaltaren.am.profile.ClientPortalWebActivity
import com.jaltaren.am.profile.ProfileEntitySelectActivity
import com.jaltaren.am.profile.ProfileFragment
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

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON) // the stand-in server starts before the app
class ProfileTest {
    private val server = TradingServer().start()

    @After
    fun stop() = server.close()

    @Test
    fun logOutAsksFirstThenEndsTheSessionAndTheTabShowsLogIn() {
        logIn(server)
        val main = openProfile()
        waitUntil { listOf("S-1", "Last login: ", "Last failed login: ").all { it in main.texts() } } // the account, its last logins
        // Each call opens the log-out confirmation and answers it.
        fun answer(button: String) {
            main.click("Log out") // the bar's log-out icon
            waitUntil { Screen.nodes(Screen.windows().last()).any { "Are you sure you want to log out?" in it.shown() } }
            Screen.windows().last().click(button)
        }
        answer("Cancel")
        // Cancel keeps both the app's login and the server's session.
        assertTrue(GlobalValue.getInstance().isLoggedIn() && "T-1" in server.sessions)
        answer("OK")
        waitUntil { "T-1" !in server.sessions && !GlobalValue.getInstance().isLoggedIn() }
        assertTrue(server.received.any { it.path == "/api/Login/Logout" })
        // back on the home tab: its login button (an icon, labelled)
        waitUntil { Screen.nodes(main.window.decorView).flatMap { it.shown() }.let { "Login" in it && "Log out" !in it } }
    }

    @Test
    fun theLastLoginAndLastFailedAttemptAreTheServersForTheAccount() {
        ApplicationProvider.getApplicationContext<NovaApp>()
        // A fixed previous-login time for demo01, in epoch milliseconds.
        server.lastLogins["demo01"] = 1_700_000_000_000L // the account's previous login
        // A wrong password makes the server record a failed time; the login screen is then taken
        // down so it is not left open under the next steps.
        logInOnScreen("demo01", "wrong").also { waitUntil { ShadowToast.getTextOfLatestToast() == "Invalid username or password" } }.pause().stop().destroy()
        logInAs("demo01")
        val main = openProfile()
        // The tab's date pattern, 12-hour with AM/PM, in US locale so the marker is fixed.
        val format = java.text.SimpleDateFormat("dd/MM/yyyy hh:mm a", java.util.Locale.US)
        val shown = listOf(1_700_000_000_000L, server.lastFailedLogins.getValue("demo01")).map { format.format(it) }
        // startsWith, because more text may follow the time on the same line.
        waitUntil { shown.all { time -> main.texts().any { it.startsWith(time) } } }
    }

    @Test
    fun clientPortalPagesOpenWithTheInjectedTokenAndAccountOnlyWhenLoggedIn() {
        val main = openProfile()
        main.click("Statement") // not logged in: the login page instead
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        logIn(server)
        waitUntil { GlobalValue.getInstance().sessionToken == "S-1" } // the token's account (FetchAccountWorker)
        main.click("Fund deposit history")
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(ClientPortalWebActivity::class.java.name, intent.component!!.className)
        assertEquals("${server.url}/portal/deposit-history", intent.getStringExtra("url"))
        val web = Robolectric.buildActivity(ClientPortalWebActivity::class.java, intent).setup().get()
        // Runs the posted work so the web view's first load has happened.
        shadowOf(Looper.getMainLooper()).idle()
        val view = web.webView!!.get()!!
        assertEquals("${server.url}/portal/deposit-history", shadowOf(view).lastLoadedUrl)
        // what the page's script sends once loaded
        web.jsCallNative("{\"action\":\"webFinishLoad\"}")
        // The page's load-finished message makes the activity pass login token T-1 and session S-1
        // to the page's script.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("javascript:initClientPortal({\"token\":\"T-1\",\"account\":\"S-1\"})", shadowOf(view).lastEvaluatedJavascript)
    }

    @Test
    fun filesThePortalSendsAreSaved() {
        logIn(server)
        val main = openProfile()
        main.click("Fund deposit history")
        val web = Robolectric.buildActivity(ClientPortalWebActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val pictures = shadowOf(ApplicationProvider.getApplicationContext<NovaApp>().contentResolver)
        // Robolectric's content resolver has no storage; the registered stream catches what is
        // written to the URI of the first inserted image.
        val file = java.io.ByteArrayOutputStream() // the media store's first new image
        pictures.registerOutputStream(android.net.Uri.parse("content://media/external_primary/images/media/1"), file)
        // The file is a data URL; the base64 after the comma decodes to the eight bytes checked
        // below.
        web.jsCallNative("{\"action\":\"receiveBase64\",\"data\":{\"filename\":\"receipt\",\"file\":\"data:image/png;base64,iVBORw0KGgo=\"}}")
        waitUntil { ShadowToast.getTextOfLatestToast() == "Success" }
        val saved = pictures.insertStatements.single().contentValues
        // The name gets its extension from the data URL's image/png type.
        assertEquals("receipt.png" to "Pictures/NovaApp", saved.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) to saved.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        assertEquals("89504e470d0a1a0a", file.toByteArray().joinToString("") { "%02x".format(it) }) // the PNG signature sent
        val pdf = java.io.ByteArrayOutputStream() // a document goes to the downloads
        // The second insert, id 2, goes under downloads.
        pictures.registerOutputStream(android.net.Uri.parse("content://media/external_primary/downloads/2"), pdf)
        web.jsCallNative("{\"action\":\"receiveFile\",\"data\":{\"filename\":\"statement.pdf\",\"file\":\"JVBERg==\"}}")
        // Its base64 body decodes to the four bytes %PDF.
        waitUntil { pdf.toString() == "%PDF" }
        // A saved document then opens in a preview titled with its file name.
        waitUntil { shadowOf(web).peekNextStartedActivity()?.getStringExtra("_title") == "statement.pdf" } // shown in the preview
    }

    @Test
    fun theEntityIsChangedLater() {
        val main = openProfile()
        waitUntil { "SGD" in main.texts() } // the entity's short name
        main.click("Select entity")
        val page = Robolectric.buildActivity(ProfileEntitySelectActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        page.click("Hong Kong")
        page.click("Save")
        assertTrue(page.isFinishing)
        assertEquals("HK", AppSettings.countryCode)
        // A new main page reads the stored entity again.
        Robolectric.buildActivity(MainActivity::class.java).setup().get().let { again ->
            again.mBinding.tabBar.selectTab(4)
            waitUntil { "HKD" in again.texts() && "SGD" !in again.texts() }
        }
        // Changing the entity does not finish the main page that was already open.
        assertFalse(main.isFinishing)
    }
}
