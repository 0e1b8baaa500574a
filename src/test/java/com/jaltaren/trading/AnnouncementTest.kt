package com.jaltaren.trading

import android.view.View
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import announcement.AnnouncementState
import app.countryinfo.UserSettings
import app.global.GlobalValue
import app.global.LoginSignal
import app.entityselect.Ids
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JCommonService
import com.jaltaren.am.app.NovaApp
import com.jaltaren.am.home.announcement.TransactionListFragment
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import standin.TradingServer

/**
 * Announcements and account-movement notices (issue 10). The pages' compose content is still pending
 * (see README): announcements go through the view model the pages share; notices through TransactionListFragment.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON) // the stand-in server starts before the app
class AnnouncementTest {
    private val server = TradingServer().start()

    @After
    fun stop() = server.close()

    private fun logIn(): NovaApp {
        val app = ApplicationProvider.getApplicationContext<NovaApp>()
        server.sessions["T-1"] = "S-1"
        UserSettings.sessionId = "S-1"
        UserSettings.countryCode = "T-1"
        GlobalValue.getInstance().emitLoginSignal(LoginSignal.OK)
        waitUntil { GlobalValue.getInstance().isLoggedIn() }
        return app
    }

    private fun viewModel(): AnnouncementState =
        ViewModelProvider(Robolectric.buildActivity(ComponentActivity::class.java).setup().get())[AnnouncementState::class]

    @Test
    fun announcementsAreListedMarkedReadAndDeleted() = runBlocking {
        logIn()
        val repo = viewModel().value.stateHolder
        assertEquals(listOf("A1" to false, "A2" to true), repo.getAnnouncementList("P").data!!.map { it.id to it.read })
        val first = repo.getAnnouncementList("P").data!!.first()
        assertEquals(true, repo.updateAnnouncementReadStatus(first.id).data)
        assertEquals(true, repo.deleteAnnouncement(first).data)
        assertEquals(listOf("A2" to true), repo.getAnnouncementList("P").data!!.map { it.id to it.read })
    }

    @Test
    fun noticesAreListedAndDeleted() {
        logIn()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = TransactionListFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        waitUntil { fragment.transactions.map { it.content } == listOf("Order 1001 filled: Buy 1 HSI @ 18000") }
        fragment.actionItemDelete(0) // the row's delete button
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
        server.announcements["A1"] = "Holiday trading hours" to true
        push()
        waitUntil { dot.visibility == View.GONE }
    }
}
