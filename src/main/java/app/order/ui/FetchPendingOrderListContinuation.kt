/*
 * Stores the suspended state of fetchPendingOrderList between resumptions: on each resume,
 * invokeSuspend saves the result and marks the label, then calls fetchPendingOrderList again with
 * this same object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.order.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

/**
 * Continuation for [OrderViewModel.fetchPendingOrderList].
 */
@DebugMetadata(
    c = "com.jaltaren.am.order.OrderViewModel",
    f = "OrderViewModel.kt",
    l = [366],
    m = "fetchPendingOrderList"
)
class FetchPendingOrderListContinuation(
    @JvmField val owner: OrderViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField var ref: kotlin.jvm.internal.OooOooo_2? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Only the top bit is set and the lower bits are kept, so a label of 1 becomes
        // Int.MIN_VALUE or 1 and the step number can still be read back.
        this.label = label or Int.MIN_VALUE
        return OrderViewModel.fetchPendingOrderList(owner, this)
    }
}
