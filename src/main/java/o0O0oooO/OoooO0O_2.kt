// kotlinx.coroutines' onEach flow under the obfuscated name OrderStateCollector uses: runs [action] on each value
// of [upstream], then hands the value on.
package o0O0oooO

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OoooO0O_2<T>(private val action: suspend (T) -> Unit, private val upstream: Flow<T>) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) = upstream.collect { value ->
        action(value)
        collector.emit(value)
    }
}
