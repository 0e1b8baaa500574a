package com.jaltaren.trading

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.jaltaren.web.WebViewActivity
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
class WebViewTest {
    private val server = TradingServer().start()

    @After
    fun stop() = server.close()

    /**
     * Searches depth-first: gives the first WebView under the view, or null if there is none.
     */
    private fun find(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }

    @Test
    fun opensTheGivenPageAndItsJsBridgeClosesTheActivity() {
        // A data: page. Each &quot; stands for a double quote inside the onclick attribute, so the
        // button passes the closeWebview JSON.
        val page = "data:text/html,<button onclick=\"jsBridge.jsCallNative('{&quot;action&quot;:&quot;closeWebview&quot;}')\">Close</button>"
        val app = ApplicationProvider.getApplicationContext<Application>()
        WebViewActivity.start(app, page, "Help", creatingNewTask = true)
        // Robolectric only records the started intent, so the activity is built from it.
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val webView = find(activity.window.decorView)!!
        // The activity's own reference points at the view in its window.
        assertSame(webView, activity.webView?.get())
        assertEquals(page, shadowOf(webView).lastLoadedUrl)
        // This is the name the page uses for the bridge, and the object behind it is the activity
        // itself.
        val bridge = shadowOf(webView).getJavascriptInterface("jsBridge") as WebViewActivity
        assertSame(activity, bridge)

        // what the page's button calls
        bridge.jsCallNative("{\"action\":\"unknown\"}")
        shadowOf(Looper.getMainLooper()).idle()
        // An unknown action leaves the activity open; only closeWebview finishes it.
        assertFalse(activity.isFinishing)
        bridge.jsCallNative("{\"action\":\"closeWebview\"}")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
