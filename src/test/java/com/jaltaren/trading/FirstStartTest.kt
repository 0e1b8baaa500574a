package com.jaltaren.trading

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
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
import standin.TradingServer

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON) // the stand-in server starts before the app
class FirstStartTest {
    private val server = TradingServer().start()

    @After
    fun stopServer() = server.close()

    /** The launcher as a device starts it: the activity it opens once the splash is gone. */
    private fun launch(): Intent {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup()
        // Advances the main looper's clock by 2 s so delayed posts run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Nothing is drawn under Robolectric; firing pre-draw by hand lets listeners waiting for
        // the first frame go on.
        launcher.get().window.decorView.viewTreeObserver.dispatchOnPreDraw()
        return shadowOf(launcher.get()).nextStartedActivity
    }

    /** The compose node of [activity] that shows [text], once it is there. */
    private fun node(activity: Activity, text: String): SemanticsNode {
        // Compose roots can sit anywhere in the view tree, so the search descends every ViewGroup.
        fun roots(v: View): List<ViewRootForTest> =
            if (v is ViewRootForTest) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty()
        // The unmerged tree is walked, so texts inside merged nodes such as buttons are still
        // found.
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        fun find() = roots(activity.window.decorView).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
            .firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        waitUntil(step = Duration.ofMillis(20)) { find() != null }
        return find()!!
    }

    /** A tap on what shows [text] (its clickable node or the nearest clickable one around it). */
    private fun click(activity: Activity, text: String) {
        // Walks up from the text's node to the nearest one with a click action; first() throws if
        // there is none.
        val target = generateSequence(node(activity, text)) { it.parent }.first { SemanticsActions.OnClick in it.config }
        target.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Fails if no activity was started or if it is not [expected].
     */
    private fun next(activity: Activity, expected: Class<*>): Intent =
        shadowOf(activity).nextStartedActivity.also { assertEquals(expected.name, it.component?.className) }

    @Test
    fun guideThenEntitySelectThenMainAndTheChoiceIsKept() {
        val settings = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("app_settings", Context.MODE_PRIVATE)
        val guideIntent = launch()
        assertEquals(GuideActivity::class.java.name, guideIntent.component?.className)

        val guide = Robolectric.buildActivity(GuideActivity::class.java, guideIntent).setup().get()
        // The guide flag is already cleared while the guide shows, so leaving it any way skips it
        // next time.
        assertFalse(settings.getBoolean("show_guide", true))
        node(guide, "1 / 9")
        click(guide, "Skip")
        val entity = Robolectric.buildActivity(EntitySelectActivity::class.java, next(guide, EntitySelectActivity::class.java)).setup().get()
        assertTrue(guide.isFinishing)

        // Both entities must be loaded before a country can be picked.
        waitUntil { entity.entities.value.orEmpty().size == 2 }
        click(entity, "Next") // no country picked yet: nothing happens
        // No started activity and no finishing means Next was ignored.
        assertEquals(null, shadowOf(entity).nextStartedActivity)
        assertFalse(entity.isFinishing)
        click(entity, "Hong Kong")
        click(entity, "Next")
        next(entity, MainActivity::class.java)
        assertEquals("HK", settings.getString("country_code", null))

        // the next start goes straight to the main screen
        assertEquals(MainActivity::class.java.name, launch().component?.className)
    }
}
