/*
 * Suspends for 200 milliseconds and then returns, as a suspend function taking a CoroutineScope.
 */
package app.order.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class CompletedOrderDelayCoroutine : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(200)
    }
}
