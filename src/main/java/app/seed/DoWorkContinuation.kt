/*
 * Resumes SeedDatabaseWorker.doWork, passing this object as doWork's continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.seed

import com.jaltaren.base.worker.SeedDatabaseWorker
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class DoWorkContinuation(c: SeedDatabaseWorker, `$completion`: Continuation<Any?>?): ContinuationImpl(`$completion`) {
    private var result: Any? = null
    private var label: Int = 0
    private val worker = c
    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.result = `$result`;
        // Setting the sign bit keeps label's lower bits, so a label of 0 becomes Int.MIN_VALUE.
        label = label or kotlin.Int.Companion.MIN_VALUE;
        // Whatever doWork yields, a result or the suspension marker, is returned unchanged.
        return worker::doWork.startCoroutineUninterceptedOrReturn(this);
    }
}
