// A flow collector that hands each value on to another (the form OrderViewModel and the trade screens collect with).
package amend

import kotlinx.coroutines.flow.FlowCollector

class ForwardingCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) = downstream.emit(value)
}
