package com.jaltaren.trading

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.global.GlobalValue
import app.navigation.RouteBuilder
import com.jaltaren.am.login.DisclaimerActivity
import com.jaltaren.am.login.LocationSelectActivity
import com.jaltaren.am.login.PasswdForgetActivity
import com.jaltaren.am.login.PasswdResetActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import standin.TradingServer

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AccountTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own server, closed in
     * stop().
     */
    private val server = TradingServer().start()

    @After
    fun stop() = server.close()

    /** What the screen's compose content shows (merged semantics, as a user meets it). */
    private fun Activity.nodes(): List<SemanticsNode> = Screen.nodes(window.decorView)

    /**
     * Matches one whole text entry exactly; the text inside a longer string does not count.
     */
    private fun SemanticsNode.shows(text: String) = config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true

    /** Waits for [text], scrolling the screen's lists to their end as a user would look for it. */
    private fun Activity.shown(text: String) = waitUntil {
        // The scrolling runs only while the text is absent, and the block still yields false, so
        // waitUntil polls again.
        nodes().any { it.shows(text) } || false.also {
            nodes().filter { SemanticsActions.ScrollToIndex in it.config }.forEach { list ->
                val rows = list.config.getOrNull(SemanticsProperties.CollectionInfo)?.rowCount ?: 0
                // Lists with no rows are skipped, since rows - 1 would be -1; lazy lists compose
                // rows only near the viewport, so later rows need the scroll.
                if (rows > 0) list.config[SemanticsActions.ScrollToIndex].action!!(rows - 1)
            }
        }
    }

    @Test
    fun aNewAccountAcceptsTheDisclaimerWithTheBranchChosenAndIsLoggedIn() {
        val main = openProfile()
        main.click("Login")
        // the login answers 7 for an account that has not accepted the disclaimer: its screen opens
        val login = logInOnScreen("newbie01", intent = shadowOf(main).nextStartedActivity)
        // The disclaimer is started for a result; the test waits for that start, then hands the
        // result back to the login itself.
        waitUntil { shadowOf(login.get()).peekNextStartedActivityForResult() != null }
        val toDisclaimer = shadowOf(login.get()).nextStartedActivityForResult
        val disclaimer = Robolectric.buildActivity(DisclaimerActivity::class.java, toDisclaimer.intent).setup().get()
        disclaimer.shown(server.disclaimer[0])
        disclaimer.click("Agree") // no location yet: refused
        assertFalse("newbie01" in server.tacAccepted)

        // the picker lists the server's locations before login; its choice comes back to the disclaimer
        disclaimer.click("Select")
        val toPicker = shadowOf(disclaimer).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(LocationSelectActivity::class.java, toPicker.intent).setup().get()
        picker.click("Singapore")
        picker.click("Save")
        waitUntil { picker.isFinishing }
        // Robolectric does not route results between separately built activities, so the picker's
        // result is delivered by hand.
        shadowOf(disclaimer).receiveResult(toPicker.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)

        disclaimer.click("Agree")
        waitUntil { disclaimer.isFinishing }
        shadowOf(login.get()).receiveResult(toDisclaimer.intent, shadowOf(disclaimer).resultCode, shadowOf(disclaimer).resultIntent)
        // Waits for both the login finishing and the global logged-in flag.
        waitUntil { login.get().isFinishing && GlobalValue.getInstance().isLoggedIn() }
        assertTrue("newbie01" in server.tacAccepted)
        // The Singapore choice is recorded by the server as "SG".
        assertEquals("SG", server.clientLocations["newbie01"])
        login.pause().stop().destroy()
    }

    @Test
    fun passwordChangeSendsOldAndNewEncryptedAndRefusesAWeakOne() {
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        RouteBuilder("/ResetPasswd").putExtra("_is_Demo", false).putExtra("_user_name", "demo01").navigate(host, 1022)
        val reset = Robolectric.buildActivity(PasswdResetActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        fun type(old: String, new: String) {
            // takeLast(3) skips any earlier settable fields on the screen.
            val fields = reset.nodes().filter { SemanticsActions.SetText in it.config }.takeLast(3) // old, new, confirm
            // New is typed twice, so the confirm always matches and any refusal comes from the new
            // password itself.
            listOf(old, new, new).forEachIndexed { i, text -> fields[i].config[SemanticsActions.SetText].action!!(AnnotatedString(text)) }
            reset.click("Change Password")
        }

        type("Passw0rd!", "weak") // too short: refused before any call
        // The refused password sends no ResetPassword request.
        assertFalse(server.received.any { it.path.endsWith("ResetPassword") })

        type("Passw0rd!", "weakXx9!new")

        waitUntil { reset.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(reset).resultCode)
        assertEquals("weakXx9!new", server.passwords["demo01"])
    }

    @Test
    fun forgotPasswordPageOpensWithTheJsBridge() {
        val intent = Intent(ApplicationProvider.getApplicationContext<Application>(), PasswdForgetActivity::class.java).putExtra("_is_Demo", true)
        val activity = Robolectric.buildActivity(PasswdForgetActivity::class.java, intent).setup().get()
        // Idles the main looper so work posted during creation has run before the view tree and
        // loaded URL are read.
        shadowOf(Looper.getMainLooper()).idle()
        // Depth-first search of the view tree for the first WebView.
        fun find(view: View): WebView? = view as? WebView
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val webView = find(activity.window.decorView)!!
        assertEquals("https://demo.trading.example/ForgetPassword", shadowOf(webView).lastLoadedUrl)
        // The activity registers itself as the page's jsBridge object.
        val bridge = shadowOf(webView).getJavascriptInterface("jsBridge") as PasswdForgetActivity
        assertSame(activity, bridge)
        // Idled again after the call so any work it posts to the main thread has run before
        // isFinishing is read.
        bridge.jsCallNative("{\"action\":\"closeWebview\"}")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
