package com.jaltaren.trading

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.jaltaren.compose.widget.NovaPromptDialog
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import standin.TradingServer

/**
 * LazyApplication puts off creating the app until it is first asked for, so the server, started as
 * a field, is already listening when the app starts.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class UpdatePromptTest {
    private val server = TradingServer().start()

    @After
    fun stop() = server.close()

    /** Opens MainActivity with the server at [versionCode]; the prompt it shows once the check is answered, if any. */
    private fun promptFor(versionCode: Int, force: Int): NovaPromptDialog? {
        server.latestVersion = buildJsonObject {
            put("VersionCode", versionCode); put("VersionName", "$versionCode.0.0")
            put("VersionDesc", "Faster quotes"); put("ForceUpdate", force)
        }
        // Cleared on each call, so the check request looked for below is this activity's and not
        // one from an earlier call in the same test.
        server.received.clear()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Polls for up to 20 s. Once the update check has reached the server, a prompt gets 3 s
        // more to appear before the answer is taken as none.
        val end = System.currentTimeMillis() + 20000
        var answered = 0L
        while (System.currentTimeMillis() < end) {
            // Dialogs are added through the main looper, so it is drained before each look.
            shadowOf(Looper.getMainLooper()).idle()
            main.supportFragmentManager.findFragmentByTag("NovaPromptDialog")?.let { return it as NovaPromptDialog }
            if (answered == 0L && server.received.any { it.path == "/api/Login/CheckUpdate" }) answered = System.currentTimeMillis()
            if (answered != 0L && System.currentTimeMillis() - answered > 3000) break
            Thread.sleep(20)
        }
        // A null result only means "no prompt" if the check was asked for at all.
        assertTrue(answered != 0L)
        return null
    }

    @Test
    fun aForcedUpdateIsPromptedWithoutCancel() {
        val forced = promptFor(2, 1)!!
        assertEquals("New version found: 2.0.0", forced.requireArguments().getString("_title"))
        assertEquals("Faster quotes", forced.requireArguments().getString("_message"))
        assertNull(forced.requireArguments().getString("_negative_text"))
        assertTrue(forced.dialog!!.isShowing && !forced.cancelableByUser)
    }

    @Test
    fun anOptionalUpdateIsPromptedOncePerDay() {
        val optional = promptFor(3, 0)!!
        assertEquals("Cancel", optional.requireArguments().getString("_negative_text"))
        optional.onNegativeClick!!.invoke(optional) // remind later: not again today
        val settings = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("app_settings", Context.MODE_PRIVATE)
        assertTrue(settings.getLong("update_timestamp", 0L) > 0L)
        // The same version again on the same day gives no prompt.
        assertNull(promptFor(3, 0))
    }

    @Test
    fun theSameVersionIsNotPrompted() {
        // Version code 1 gives no prompt, even when marked as forced.
        assertNull(promptFor(1, 1))
    }
}
