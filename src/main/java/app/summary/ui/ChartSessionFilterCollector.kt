package app.summary.ui

import app.global.GlobalValue
import kotlinx.coroutines.flow.FlowCollector

// Forwards values only while the user is logged in.
internal class ChartSessionFilterCollector<T>(private val delegate: FlowCollector<T>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (GlobalValue.getInstance().isLoggedIn()) {
            delegate.emit(value)
        }
    }
}
