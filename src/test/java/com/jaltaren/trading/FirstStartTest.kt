package com.jaltaren.trading

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
@LazyApplication(LazyApplication.LazyLoad.ON) // the stand-in server starts before the app
class FirstStartTest {
    private val server = TradingServer().start()

    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun stopServer() = server.close()

    /** The launcher as a device starts it: the activity it opens once the splash is gone. */
    private fun launch(): Intent {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        launcher.get().window.decorView.viewTreeObserver.dispatchOnPreDraw()
        return shadowOf(launcher.get()).nextStartedActivity
    }

    private fun next(activity: Activity, expected: Class<*>): Intent =
        shadowOf(activity).nextStartedActivity.also { assertEquals(expected.name, it.component?.className) }

    @Test
    fun guideThenEntitySelectThenMainAndTheChoiceIsKept() {
        val settings = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("app_settings", Context.MODE_PRIVATE)
        val guideIntent = launch()
        assertEquals(GuideActivity::class.java.name, guideIntent.component?.className)

        val guide = Robolectric.buildActivity(GuideActivity::class.java, guideIntent).setup().get()
        assertFalse(settings.getBoolean("show_guide", true))
        rule.onNodeWithText("1 / 9").assertExists()
        rule.onNodeWithText("Skip").performClick()
        val entity = Robolectric.buildActivity(EntitySelectActivity::class.java, next(guide, EntitySelectActivity::class.java)).setup().get()
        assertTrue(guide.isFinishing)

        waitUntil { entity.entities.value.orEmpty().size == 2 }
        rule.onNodeWithText("Hong Kong").performClick()
        rule.onNodeWithText("Next").performClick()
        next(entity, MainActivity::class.java)
        assertEquals("HK", settings.getString("country_code", null))

        // the next start goes straight to the main screen
        assertEquals(MainActivity::class.java.name, launch().component?.className)
    }
}
