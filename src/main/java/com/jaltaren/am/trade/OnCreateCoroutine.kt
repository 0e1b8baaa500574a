/*
 * Coroutine body that launches three sibling collectors for the activity in the given scope, so
 * they run concurrently and are cancelled together with it.
 */
package com.jaltaren.am.trade

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OnCreateCoroutine(private val activity: TradeActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch(block = PmpStateCollection(activity))
        scope.launch(block = OrderStateCollection(activity))
        scope.launch(block = TradeCollectLambda(activity))
    }
}
