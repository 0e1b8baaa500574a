package com.jaltaren.am.trade

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import pmpdata.PmpData

class PmpDataFlowErrorHandler : suspend (FlowCollector<PmpData>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<PmpData>, error: Throwable) {
        Logger.e("AmendOrder, pmpDataFlow error", error)
    }
}
