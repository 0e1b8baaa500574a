package com.jaltaren.trading

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import app.countryinfo.AppSettings
import com.jaltaren.am.profile.ProfileEntitySelectActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import standin.TradingServer

/**
 * Choosing another entity on the select page, and where the choice is stored.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON) // the stand-in server starts before the app
class ProfileEntityTest {
    /**
     * A new server for each test; JUnit builds a new instance per test, so the server is up before
     * the lazily loaded app starts.
     */
    private val server = TradingServer().start()

    @After
    fun stop() = server.close()

    /** Each entity row's switch state, by the row's entity name. */
    private fun Activity.switches() = Screen.nodes(window.decorView).filter { SemanticsProperties.ToggleableState in it.config }
        .associate { it.parent!!.shown().first() to it }

    @Test
    fun theCurrentEntitysSwitchIsOnAndAnotherRowsSwitchChoosesItsEntity() {
        val main = openProfile()
        main.click("Select entity")
        // Robolectric only records the started intent, so the select page is built from it and
        // taken to resumed here.
        val page = Robolectric.buildActivity(ProfileEntitySelectActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        fun states() = page.switches().mapValues { it.value.config[SemanticsProperties.ToggleableState] }
        // Both rows must be there before the click, since the list fills in later; openProfile
        // stored SG, so Singapore starts on.
        waitUntil { states() == mapOf("Singapore" to ToggleableState.On, "Hong Kong" to ToggleableState.Off) }
        // The switch has no text of its own (its row's name comes from its parent), so its click
        // action is fired directly.
        page.switches().getValue("Hong Kong").config[SemanticsActions.OnClick].action!!()
        waitUntil { states() == mapOf("Singapore" to ToggleableState.Off, "Hong Kong" to ToggleableState.On) }
        page.click("Save")
        // Save stores the chosen entity's code, HK for Hong Kong.
        assertEquals("HK", AppSettings.countryCode)
    }
}
