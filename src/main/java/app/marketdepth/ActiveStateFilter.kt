/*
 * Forwards a value to the wrapped collector only when its connection state is Active; other values
 * are dropped.
 */
package app.marketdepth

import app.channel.ConnectionState
import kotlinx.coroutines.flow.FlowCollector
import app.model.Status

class ActiveStateFilter<T>(
    val downstream: FlowCollector<T>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Every emitted value must be a Status, or this cast throws.
        val status = value as Status
        if (status.state == ConnectionState.Active) {
            downstream.emit(value)
        }
    }

}
