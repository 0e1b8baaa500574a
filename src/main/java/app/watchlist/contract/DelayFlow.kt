/*
 * Builds a flow that emits one Unit only after waiting the given milliseconds.
 */
package app.watchlist.contract

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach

internal fun delayFlow(mill: Long): Flow<Unit> = flowOf(Unit).onEach {
    delay(mill)
}
