/*
 * Turns each ResultBean into an Outcome and passes it to the wrapped collector.
 */
package app.home.news

import app.model2.Outcome
import app.model2.ResultBean
import kotlinx.coroutines.flow.FlowCollector

internal class ResponseMapper<T>(
    private val upstream: FlowCollector<Outcome<T>>
) : FlowCollector<ResultBean<T>> {

    override suspend fun emit(value: ResultBean<T>) {
        val result: Outcome<T> = when {
            value.isSuccess -> {
                val data = value.data
                // A success without data becomes a Failure with no cause, so every Success passed
                // on holds non-null data.
                if (data == null) {
                    Outcome.Failure("Response data is null")
                } else {
                    Outcome.Success(data)
                }
            }

            else -> {
                Outcome.Failure(value.errorMessage(), value.error)
            }
        }

        upstream.emit(result)
    }
}
