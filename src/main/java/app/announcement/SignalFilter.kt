/*
 * Forwards every LoginSignal except None to the wrapped collector, keeping the order of emissions.
 */
package app.announcement

import app.global.LoginSignal
import kotlinx.coroutines.flow.FlowCollector

/**
 * 过滤信号，只把真正需要响应的信号发给 downstream。
 */
class SignalFilter(
    private val downstream: FlowCollector<LoginSignal>
) : FlowCollector<LoginSignal> {

    override suspend fun emit(value: LoginSignal) {
        if (value != LoginSignal.None) {
            downstream.emit(value)
        }
    }
}
