/*
 * Launches three sibling coroutines in the caller's scope to collect streams for the activity;
 * invoke returns once they are started, not when they finish.
 */
package com.jaltaren.am.trade

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AmendOrderInitCoroutine(private val activity: AmendOrderActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch(block = PmpStateCollectJob(activity))
        scope.launch(block = OrderCollectLambda(activity))
        scope.launch(block = OrderResultCollectLambda(activity))
    }
}
