package com.jaltaren.trading

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.countryinfo.UserSettings
import app.global.GlobalValue
import app.global.LoginSignal
import com.jaltaren.am.app.NovaApp
import com.jaltaren.am.home.announcement.AnnouncementActivity
import com.jaltaren.am.home.announcement.AnnouncementDetailActivity
import com.jaltaren.am.home.announcement.AnnouncementListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import standin.TradingServer

/** An announcement's page: its delete button hands the delete back to the list that opened it, which deletes it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AnnouncementDetailTest {
    private val server = TradingServer().start()

    /**
     * An empty rule starts no activity; it finds the Compose content of the activities built
     * below.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun stop() = server.close()

    @Test
    fun deleteOnTheAnnouncementsPageDeletesItFromTheServerAndTheList() {
        val app = ApplicationProvider.getApplicationContext<NovaApp>()
        // The server accepts session S-1 for token T-1, and the app sends the same pair, so it
        // counts as logged in.
        server.sessions["T-1"] = "S-1"
        UserSettings.sessionId = "S-1"
        UserSettings.countryCode = "T-1"
        GlobalValue.getInstance().emitLoginSignal(LoginSignal.OK)
        waitUntil { GlobalValue.getInstance().isLoggedIn() }
        // the announcements' first page (promotions), as the home page's menu opens it; a row opens its page
        val page = Robolectric.buildActivity(AnnouncementActivity::class.java, Intent(app, AnnouncementActivity::class.java)).setup().get()
        // "f0" is the pager's first page: FragmentStateAdapter tags fragments "f" plus the item
        // id.
        waitUntil { (page.supportFragmentManager.findFragmentByTag("f0") as AnnouncementListFragment?)?.pagingDataHolder?.isNotEmpty() == true }
        val list = page.supportFragmentManager.findFragmentByTag("f0") as AnnouncementListFragment
        list.requireView().click("Holiday trading hours")
        val intent = shadowOf(page).nextStartedActivity
        val activity = Robolectric.buildActivity(AnnouncementDetailActivity::class.java, intent).setup().get()
        rule.onNodeWithContentDescription("delete").performClick()
        // The page deletes nothing itself; it reports RESULT_OK back to the list.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // Robolectric does not deliver results between separately built activities, so the result
        // is handed to the list here.
        shadowOf(page).receiveResult(intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent) // back on the list
        // Both the server and the list have dropped A1, and only A2 remains.
        waitUntil { "A1" !in server.announcements && list.pagingDataHolder.map { it.id } == listOf("A2") }
    }
}
