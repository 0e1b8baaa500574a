/*
 * Coroutine exception handler, registered under whatever context key the caller passes, that logs
 * each uncaught exception through Logger2 and does nothing else with it.
 */
package app.coroutine

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import app.logging2.Logger2

class LoggingExceptionHandler(
    key: CoroutineContext.Key<*>,
) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable,
    ) {
        Logger2.logException("CoroutineException happened: ", exception)
    }
}
