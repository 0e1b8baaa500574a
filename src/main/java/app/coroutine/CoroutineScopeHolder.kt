/*
 * Provides a coroutine scope whose context joins a SupervisorJob, the caller's context and a
 * LoggingExceptionHandler, so one failing child does not cancel its siblings. Closing it cancels
 * only the children that are running at that moment.
 */
package app.coroutine

import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext as OooOo0o_2

class CoroutineScopeHolder(context: OooOo0o_2) : CoroutineScope, Closeable {
    private val scopeContext: CoroutineContext

    init {
        val job = SupervisorJob()
        // For keys present on both sides, the right operand of plus wins, so a Job inside the
        // passed context would replace this SupervisorJob.
        val baseContext = job + context
        val handler = LoggingExceptionHandler(CoroutineExceptionHandler.Key)
        // The handler is added last, so it overrides any exception handler carried in the passed
        // context.
        this.scopeContext = baseContext + handler
    }

    override val coroutineContext: CoroutineContext
        get() = scopeContext

    // Cancels the children of the scope's job; the job itself stays active
    override fun close() {
        val key = Job.Key
        val job = coroutineContext[key]
        if (job != null) {
            for (child in job.children) {
                child.cancel(null)
            }
        }
    }
}
