/*
 * Adapts a collector of Outcome so that it can receive ResultBean values, converting each one
 * before passing it on.
 */
package app.home.product

import app.model2.Outcome
import app.model2.Outcome.Failure
import app.model2.Outcome.Success
import app.model2.ResultBean
import kotlinx.coroutines.flow.FlowCollector

class ResponseMappingCollector<T>(
    private val collector: FlowCollector<Outcome<T>>
) : FlowCollector<ResultBean<T>> {

    override suspend fun emit(value: ResultBean<T>) {
        val outcome = if (value.isSuccess) {
            // A success with null data still becomes a Failure, so this collector never emits a
            // Success that wraps null.
            value.data?.let (::Success)
                ?: Failure("Response data is null")
        } else {
            // The Failure keeps both the message text and the original error value.
            Failure(value.errorMessage(),value.error)
        }
        collector.emit(outcome)
    }
}
