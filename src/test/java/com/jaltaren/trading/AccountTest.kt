package com.jaltaren.trading

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.countryinfo.UserSettings
import app.login.api.LoginRepo
import app.login.bean.LoginBean
import app.login.bean.LoginType
import app.model2.ResultBean
import app.navigation.RouteBuilder
import com.jaltaren.am.login.DisclaimerActivity
import com.jaltaren.am.login.LocationSelectActivity
import com.jaltaren.am.login.PasswdForgetActivity
import com.jaltaren.am.login.PasswdResetActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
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
    private val server = TradingServer().start()

    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun stop() = server.close()

    private fun shown(text: String) = rule.waitUntil(5000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun disclaimerIsAcceptedWithTheBranchChosenInThePicker() {
        // the login answers 7 for an account that has not accepted the disclaimer; the app keeps its session and token
        val repo = LoginRepo()
        val presession = runBlocking { repo.generatePresession("newbie01", false) }.data!!
        @Suppress("UNCHECKED_CAST")
        val login = runBlocking { repo.login("newbie01", "Passw0rd!", presession, LoginType.Password, false) } as ResultBean<LoginBean>
        assertEquals(7, login.data!!.statusCode)
        UserSettings.sessionId = presession.sessionId
        UserSettings.countryCode = login.data!!.token

        val disclaimer = Robolectric.buildActivity(DisclaimerActivity::class.java).setup().get()
        shown(server.disclaimer[0])
        rule.onNodeWithText("Agree").performClick() // no location yet: refused
        assertFalse("newbie01" in server.tacAccepted)

        rule.onNodeWithText("Select").performClick()
        val picker = shadowOf(disclaimer).nextStartedActivityForResult
        assertEquals(1020, picker.requestCode)
        val select = Robolectric.buildActivity(LocationSelectActivity::class.java, picker.intent).setup().get()
        shown("Singapore")
        rule.onNodeWithText("Singapore").performClick()
        rule.onNodeWithText("Save").performClick()
        assertTrue(select.isFinishing)
        shadowOf(disclaimer).receiveResult(picker.intent, Activity.RESULT_OK, shadowOf(select).resultIntent)

        rule.onNodeWithText("Singapore").assertExists()
        rule.onNodeWithText("Agree").performClick()
        waitUntil { disclaimer.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(disclaimer).resultCode)
        assertTrue("newbie01" in server.tacAccepted)
        assertEquals("SG", server.clientLocations["newbie01"])
    }

    @Test
    fun passwordChangeSendsOldAndNewEncryptedAndRefusesAWeakOne() {
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        RouteBuilder("/ResetPasswd").putExtra("_is_Demo", false).putExtra("_user_name", "demo01").navigate(host, 1022)
        val reset = Robolectric.buildActivity(PasswdResetActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val fields = rule.onAllNodes(hasSetTextAction())
        val last = fields.fetchSemanticsNodes().size - 1 // old, new, confirm are the last three
        fun type(old: String, new: String) {
            listOf(old, new, new).forEachIndexed { i, text -> fields[last - 2 + i].performTextInput(text) }
            rule.onNode(hasText("Change password") and hasClickAction()).performClick()
        }

        type("Passw0rd!", "weak") // too short: refused before any call
        rule.waitForIdle()
        assertFalse(server.received.any { it.path.endsWith("ResetPassword") })

        type("", "Xx9!new") // the new one is now "weakXx9!new"

        waitUntil { reset.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(reset).resultCode)
        assertEquals("weakXx9!new", server.passwords["demo01"])
    }

    @Test
    fun forgotPasswordPageOpensWithTheJsBridge() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val intent = Intent(app, PasswdForgetActivity::class.java).putExtra("_is_Demo", true)
        val activity = Robolectric.buildActivity(PasswdForgetActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        fun find(view: View): WebView? = view as? WebView
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val webView = find(activity.window.decorView)!!
        assertEquals("https://demo.trading.example/ForgetPassword", shadowOf(webView).lastLoadedUrl)
        val bridge = shadowOf(webView).getJavascriptInterface("jsBridge") as PasswdForgetActivity
        assertSame(activity, bridge)
        bridge.jsCallNative("{\"action\":\"closeWebview\"}")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
