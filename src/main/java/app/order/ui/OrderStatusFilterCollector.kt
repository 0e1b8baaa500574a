package app.order.ui

import app.global.LoginSignal
import kotlinx.coroutines.flow.FlowCollector

/**
     * Passes a [LoginSignal] on to [upstream] only when it is [LoginSignal.OK].
     */
    class OrderStatusFilterCollector(
        private val upstream: FlowCollector<LoginSignal>
    ) : FlowCollector<LoginSignal> {
        override suspend fun emit(value: LoginSignal) {
            if (value == LoginSignal.OK) {
                upstream.emit(value)
            }
        }
    }
