package app.coroutine

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object ScopeHolder {
    private val scope = AtomicReference<CoroutineScope?>()

    val coroutineScope: CoroutineScope
        get() {
            scope.get()?.let { return it }
            val loggingHandler: CoroutineExceptionHandler =
                LoggingExceptionHandler(CoroutineExceptionHandler)
            val newScope = CoroutineScope(Dispatchers.Default + SupervisorJob() + loggingHandler)
            while (true) {
                if (scope.compareAndSet(null, newScope)) return newScope
                scope.get()?.let { return it }
            }
        }
}
