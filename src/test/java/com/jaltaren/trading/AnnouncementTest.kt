package com.jaltaren.trading

import android.content.Intent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import app.countryinfo.UserSettings
import app.global.GlobalValue
import app.global.LoginSignal
import app.entityselect.Ids
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JCommonService
import com.jaltaren.am.app.NovaApp
import com.jaltaren.am.home.announcement.AnnouncementActivity
import com.jaltaren.am.home.announcement.AnnouncementDetailActivity
import com.jaltaren.am.home.announcement.AnnouncementListFragment
import com.jaltaren.am.home.announcement.TransactionListFragment
import org.json.JSONObject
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
 * Announcements and account-movement notices. The rows are drawn by the pages' lowered forms; the notices'
 * delete is driven through its fragment's callback.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON) // the stand-in server starts before the app
class AnnouncementTest {
    private val server = TradingServer().start()

    @After
    fun stop() = server.close()

    /**
     * Gives the app the same session and token pair the server accepts, then waits until the app
     * is logged in.
     */
    private fun logIn(): NovaApp {
        val app = ApplicationProvider.getApplicationContext<NovaApp>()
        server.sessions["T-1"] = "S-1"
        UserSettings.sessionId = "S-1"
        UserSettings.countryCode = "T-1"
        GlobalValue.getInstance().emitLoginSignal(LoginSignal.OK)
        waitUntil { GlobalValue.getInstance().isLoggedIn() }
        return app
    }

    /**
     * Display texts of every semantics node under the view; typed field text is not included.
     */
    private fun shown(view: View) = Screen.nodes(view).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    @Test
    fun announcementsAreListedMarkedReadAndDeleted() {
        val app = logIn()
        // as the home page's menu opens it (HomeMenuClickAction); its first page lists the promotions
        val page = Robolectric.buildActivity(AnnouncementActivity::class.java, Intent(app, AnnouncementActivity::class.java)).setup().get()
        waitUntil { (page.supportFragmentManager.findFragmentByTag("f0") as AnnouncementListFragment?)?.pagingDataHolder?.isNotEmpty() == true }
        val list = page.supportFragmentManager.findFragmentByTag("f0") as AnnouncementListFragment
        // The server starts with A1 unread and A2 read.
        assertEquals(listOf("A1" to false, "A2" to true), list.pagingDataHolder.map { it.id to it.read })
        waitUntil { "Holiday trading hours" in shown(list.requireView()) } // the list's lowered card draws the title
        list.requireView().click("Holiday trading hours") // the row's click: its page opens, and it is read
        assertEquals(AnnouncementDetailActivity::class.java.name, shadowOf(page).nextStartedActivity.component?.className)
        // The read mark shows on both sides: on the server and in the list's first row.
        waitUntil { server.announcements["A1"]?.second == true && list.pagingDataHolder[0].read }
        // A long press has no text to click, so the row's OnLongClick action is called directly.
        Screen.nodes(list.requireView()).first { "Holiday trading hours" in it.shown() }.config[SemanticsActions.OnLongClick].action!!() // held down
        // A function, so each poll searches the windows again; the tip's window appears only after
        // the press.
        fun tip() = Screen.windows().lastOrNull { w -> Screen.nodes(w).any { "Anno delete tip" in it.shown() } }
        waitUntil { tip() != null } // the delete tip asks
        tip()!!.click("OK")
        waitUntil { "A1" !in server.announcements && list.pagingDataHolder.map { it.id } == listOf("A2") }
    }

    @Test
    fun noticesAreListedAndDeleted() {
        logIn()
        // A bare FragmentActivity hosts the fragment alone; commitNow attaches it before the
        // waits.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = TransactionListFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The server's only notification.
        waitUntil { fragment.transactions.map { it.content } == listOf("Order 1001 filled: Buy 1 HSI @ 18000") }
        waitUntil { "Order 1001 filled: Buy 1 HSI @ 18000" in shown(fragment.requireView()) } // drawn by the lowered row
        // Calls the row's delete callback for index 0 instead of tapping.
        fragment.actionItemDelete(0) // the row's delete button
        // Deleted on the server and from the list.
        waitUntil { server.notifications.isEmpty() && fragment.transactions.isEmpty() }
    }

    @Test
    fun theHomeTabsDotFollowsUnreadAnnouncements() {
        val app = logIn()
        val dot = Robolectric.buildActivity(MainActivity::class.java).setup().get().mBinding.tabBar.tabHome.findViewById<View>(Ids.tab_item_dot)
        // an announcement push makes the app re-check (GlobalStateObserver2 enqueues HasUnreadAnnouncementWorker)
        val push = { JCommonService.deliver(app, NotificationMessage(JSONObject().put("content_type", 2).put("content", "").toString())) }
        push()
        waitUntil { dot.visibility == View.VISIBLE } // A1 is unread
        // no check that read the server before the change may answer after it
        val unfinished = WorkQuery.fromStates(WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING, WorkInfo.State.BLOCKED)
        waitUntil { WorkManager.getInstance(app).getWorkInfos(unfinished).get().isEmpty() }
        // With A1 read as well as A2, nothing is unread.
        server.announcements["A1"] = "Holiday trading hours" to true
        push()
        // The dot must be GONE, not merely INVISIBLE.
        waitUntil { dot.visibility == View.GONE }
    }
}
