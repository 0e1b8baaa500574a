/*
 * Forwards each value except LoginSignal.None to the delegate, casting each value to LoginSignal
 * to compare it.
 */
package app.watchlist

import app.global.LoginSignal
import kotlinx.coroutines.flow.FlowCollector

class FilteringCollector<T>(private val delegate: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value as LoginSignal != LoginSignal.None) {
            delegate.emit(value)
        }
    }
}
