/*
 * Feeds order push events, taken only while the view is RESUMED, through OoooO0O_2 with an
 * OrderIdLogger, then FilteredOrderStateFlow. The result is sampled, passed to
 * OrderStateErrorHandler and finally collected by OrderStateDialogCollector.
 */
package com.jaltaren.am.order

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.sample
import o0O0oooO.OoooO0O_2
import app.push.PushChannels

/**
 * 收集委託狀態推播，在畫面 RESUMED 時處理並顯示
 */
class OrderStateCollector(private val fragment: OrderMainFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Collection of the channel is cancelled when the view drops below RESUMED and starts
        // again when it returns.
        val lifecycleFlow = PushChannels.orderChannel.flowWithLifecycle(
            fragment.viewLifecycleOwner.lifecycle,
            Lifecycle.State.RESUMED
        )
        // Further down, sample keeps only the newest state in each 1500 ms window. If three states
        // arrive within one window, only the third reaches OrderStateDialogCollector.
        val loggedFlow = OoooO0O_2(OrderIdLogger(fragment), lifecycleFlow)
        // 每 1500 毫秒最多處理一筆狀態
        FilteredOrderStateFlow(loggedFlow, fragment)
            .sample(1500L)
            .catch(OrderStateErrorHandler())
            .collect(OrderStateDialogCollector(fragment))
    }
}
