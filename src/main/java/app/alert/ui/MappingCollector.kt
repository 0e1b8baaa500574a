/*
 * Adapts a collector of Outcome values to accept ResultBean values, converting each one and
 * forwarding it within the same emit call.
 */
package app.alert.ui

import app.model2.Outcome
import app.model2.ResultBean
import kotlinx.coroutines.flow.FlowCollector

// Turns each response into an Outcome before passing it on.
internal class MappingCollector<T>(
    private val upstream: FlowCollector<Outcome<T>>,
) : FlowCollector<ResultBean<T>> {

    override suspend fun emit(value: ResultBean<T>) {
        val outcome: Outcome<T> = if (value.isSuccess) {
            // A successful response with null data still becomes a Failure, so Success is only
            // built from non-null data.
            value.data?.let { data ->
                Outcome.Success(data)
            } ?: Outcome.Failure("Response data is null")
        } else {
            Outcome.Failure(value.errorMessage(), value.error)
        }
        upstream.emit(outcome)
    }
}
