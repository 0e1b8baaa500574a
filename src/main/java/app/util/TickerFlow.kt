package app.util

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** One tick after [millis]: combined with a request, a loading state shows at least that long. */
fun tickerFlow(millis: Long): Flow<Unit> = flow {
    delay(millis)
    emit(Unit)
}
