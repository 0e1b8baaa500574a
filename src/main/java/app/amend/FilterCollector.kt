package app.amend

import app.channel.ConnectionState
import app.model.Status
import kotlinx.coroutines.flow.FlowCollector

// Passes a value downstream only while its state is Active.
class FilterCollector <in T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val status = value as Status
        if (status.state == ConnectionState.Active) {
            downstream.emit(value)
        }
    }
}
