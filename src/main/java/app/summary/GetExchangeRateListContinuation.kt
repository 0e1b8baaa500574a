/*
 * Holds the resume state of SummaryModel.getExchangeRateList: on resume invokeSuspend stores the
 * result, sets label's top bit and calls getExchangeRateList again, passing this object as its
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.summary

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class GetExchangeRateListContinuation(
    val outerModel: SummaryModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var label = 0
    var model: SummaryModel? = null
    var result: Result<Any?> = Result.success(null)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return outerModel.getExchangeRateList(this)
    }
}
