/*
 * Lazily builds one shared CoroutineScope on the Default dispatcher with a SupervisorJob and the
 * logging handler, publishing it by compare-and-set so that concurrent first callers all receive
 * the same scope.
 */
package app.coroutine

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object ScopeHolder {
    private val scopeRef = AtomicReference<CoroutineScope?>()

    val scope: CoroutineScope
        get() {
            scopeRef.get()?.let { return it }
            val loggingHandler: CoroutineExceptionHandler =
                LoggingExceptionHandler(CoroutineExceptionHandler)
            val newScope = CoroutineScope(Dispatchers.Default + SupervisorJob() + loggingHandler)
            while (true) {
                // A thread that loses the race drops the scope it just built and returns the
                // winner's scope instead.
                if (scopeRef.compareAndSet(null, newScope)) return newScope
                scopeRef.get()?.let { return it }
            }
        }
}
