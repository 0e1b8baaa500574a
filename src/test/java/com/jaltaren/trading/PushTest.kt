package com.jaltaren.trading

import androidx.test.core.app.ApplicationProvider
import app.push.PushChannels
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JCommonService
import com.jaltaren.am.app.NovaApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val app = ApplicationProvider.getApplicationContext<NovaApp>()


    /** The push server sends a notification with the app's extras; the SDK hands it to the app's receiver. */
    private fun push(contentType: Int, content: String) =
        JCommonService.deliver(app, NotificationMessage(JSONObject().put("content_type", contentType).put("content", content).toString()))

    @OptIn(ExperimentalCoroutinesApi::class)
    @Test
    fun orderStatePushReachesTheOrderChannel() {
        // The collector runs on another thread, and the push is sent only after it has subscribed,
        // so the emit cannot come before any collector.
        val received = CoroutineScope(Dispatchers.Default).async { PushChannels.orderChannel.first() }
        waitUntil { PushChannels.orderChannel.subscriptionCount.value > 0 }

        push(1, """{"title":"Filled","symbol":"AAPL","orderId":"O-7","orderType":"Limit","items":[{"key":"Price","value":"190.5"}]}""")

        // getCompleted is only valid once the deferred has completed, so the test waits for that
        // first.
        waitUntil { received.isCompleted }
        val state = received.getCompleted()
        assertEquals(listOf("Filled", "AAPL", "O-7", "Limit"), listOf(state.title, state.symbol, state.orderId, state.orderType))
        assertEquals(listOf("Price" to "190.5"), state.items)
    }

    @Test
    fun announcementPushReachesTheAppsAnnouncementCollector() {
        waitUntil { PushChannels.announcementChannel.subscriptionCount.value > 0 } // GlobalStateObserver2, started with the app

        // The content is empty because this test only checks that the push reaches the collector.
        push(2, "")

        // The collector's log line is the only sign here that the push arrived.
        waitUntil { ShadowLog.getLogs().any { it.msg == "announcementFlow: received" } }
    }
}
