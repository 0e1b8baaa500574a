/*
 * Logs any throwable from the boolean flow under a fixed tag and emits nothing more to the
 * collector it receives.
 */
package com.jaltaren.trading.alert

import app.logging2.Logger2
import kotlinx.coroutines.flow.FlowCollector

class PmpErrorHandler : suspend (FlowCollector<Boolean>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Boolean>, throwable: Throwable) {
        Logger2.e("PriceAlert, pmpDataFlow error", throwable)
    }
}
