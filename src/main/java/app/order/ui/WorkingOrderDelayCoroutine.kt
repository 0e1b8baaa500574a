/*
 * Waits 200 milliseconds before returning, as a suspend function taking a CoroutineScope.
 */
package app.order.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class WorkingOrderDelayCoroutine : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(200)
    }
}
