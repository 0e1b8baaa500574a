/*
 * Flow error handler in the shape of a suspend function: it logs the error and emits nothing.
 */
package com.jaltaren.am.trade

import kotlinx.coroutines.flow.FlowCollector
import app.logging2.Logger2 as Logger

class PmpDataFlowErrorHandler : suspend (FlowCollector<Boolean>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Boolean>, error: Throwable) {
        Logger.e("AmendOrder, pmpDataFlow error", error)
    }
}
