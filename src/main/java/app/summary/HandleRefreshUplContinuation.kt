/*
 * Suspend lambda run in a CoroutineScope that emits one Unit into manager.store. invoke builds a
 * fresh instance through create, so each call has its own label, and then starts it at label 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.summary

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Continuation that emits a UPL refresh signal.
 */
internal class HandleRefreshUplContinuation(
    val manager: SummaryManager,
    completion: Continuation<*>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    
    var label = 0
    
    /**
     * The scope argument is ignored; only manager and the completion carry over to the new
     * instance.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return HandleRefreshUplContinuation(manager, completion as Continuation<Any?>?)
    }
    
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as HandleRefreshUplContinuation).invokeSuspend(Result.success(Unit))
    }
    
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        return when (label) {
            0 -> {
                label = 1
                // Label is set to 1 before emitting, so if emit suspends, the later resume lands
                // in the label 1 branch and just finishes with Unit.
                val r = suspend { manager.store.emit(Unit) }.startCoroutineUninterceptedOrReturn(this)
                if (r === coroutineSuspended) {
                    coroutineSuspended
                } else {
                    Unit
                }
            }
            1 -> Unit
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
