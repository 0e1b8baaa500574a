/*
 * Adapts a flow collector so each upstream ResultBean reaches the downstream collector as exactly
 * one Outcome.
 */
package app.webinars

import app.model2.Outcome
import app.model2.ResultBean
import kotlinx.coroutines.flow.FlowCollector

/** Turns each [ResultBean] into an [Outcome] and passes it on to [delegate]. */
internal class MappingCollector<T>(private val delegate: FlowCollector<Outcome<T>>) : FlowCollector<ResultBean<T>> {

    override suspend fun emit(value: ResultBean<T>) {
        val mappedValue = if (value.isSuccess) {
            // A success flag with null data still becomes a Failure, so Success never carries
            // null.
            value.data?.let { Outcome.Success(it) }
                ?: Outcome.Failure("Response data is null")
        } else {
            Outcome.Failure(value.errorMessage(), value.error)
        }
        // Any exception from the delegate propagates back to the upstream emitter.
        delegate.emit(mappedValue)
    }
}
