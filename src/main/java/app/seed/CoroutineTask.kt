/*
 * Runs a subclass's suspend work in a fire-and-forget coroutine on the default dispatcher and
 * discards any throwable it raises.
 */
package app.seed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

abstract class CoroutineTask(val context: Context) {

    /**
     * This one supervisor job is shared by every execute() call on the instance, so a failing
     * child does not cancel the others.
     */
    private val coroutineContext: CoroutineContext = SupervisorJob()
    private val dispatcher = Dispatchers.Default

    fun execute() {
        CoroutineScope(dispatcher + coroutineContext).launch {
            try {
                doTask()
            } catch (throwable: Throwable) {
            }
        }
    }

    abstract suspend fun doTask()
}
