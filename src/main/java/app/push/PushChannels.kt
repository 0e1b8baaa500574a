/*
 * Holds the app-wide shared flows that the push emitters publish to.
 */
package app.push

import kotlinx.coroutines.flow.MutableSharedFlow

object PushChannels {
    val orderChannel = MutableSharedFlow<OrderStateBean>()
    val announcementChannel = MutableSharedFlow<Unit>()
}
