/*
 * Forwards each order state pushed on the order channel to the trade activity's
 * onOrderStateChanged, for as long as collection runs.
 */
package com.jaltaren.am.trade

import kotlinx.coroutines.CoroutineScope
import app.push.PushChannels

internal class OrderStateCollection(private val activity: TradeActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PushChannels.orderChannel.collect { state ->
            activity.onOrderStateChanged(state)
        }
    }
}
