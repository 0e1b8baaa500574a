/*
 * Builds a chain of flows over the state events of the shared PMPManager2 instance for one
 * AmendOrderActivity, and collects it. Each stage only wraps the one before it, so nothing runs
 * until collect is called. Events then pass FilteredFlow, OrderFilterFlow and
 * OrderStringFilterFlow, and OrderMapFlow turns them into Booleans for ReloadFlagEmitter.
 */
package com.jaltaren.am.trade

import kotlinx.coroutines.CoroutineScope
import app.pmp.PMPManager2

class OrderCollectLambda(
    private val activity: AmendOrderActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val stateEvents =
            PMPManager2.getInstance().stateEvents

        val filtered =
            FilteredFlow(stateEvents, activity)

        val orderFiltered =
            OrderFilterFlow(filtered, activity)

        val topicFiltered =
            OrderStringFilterFlow(orderFiltered, activity)

        val mapped =
            OrderMapFlow(topicFiltered, activity)

        val strategy =
            PmpDataFlowErrorHandler()

        // The mapped flow and the PmpDataFlowErrorHandler go to o0O0oooO.OooOo00_2, and the flow
        // it returns is the one collected.
        val errorHandled =
            o0O0oooO.OooOo00_2(mapped, strategy)

        // Suspends for as long as the chain keeps emitting; the scope argument is never read.
        errorHandled.collect(
            ReloadFlagEmitter(activity)
        )
    }
}
