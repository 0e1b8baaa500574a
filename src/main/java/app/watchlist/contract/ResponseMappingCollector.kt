/*
 * Turns each incoming ResultBean into an Outcome, a success only when data is non-null, and
 * forwards it downstream.
 */
package app.watchlist.contract

import app.model2.Outcome
import app.model2.ResultBean
import app.model2.isSuccess
import kotlinx.coroutines.flow.FlowCollector

class ResponseMappingCollector<T>(private val downstream: FlowCollector<Outcome<*>>) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        // Values that are not a ResultBean fail this cast with an exception.
        val response = value as ResultBean<*>
        val outcome = if (response.isSuccess()) {
            val data = response.data
            if (data != null) Outcome.Success(data) else Outcome.Failure("Response data is null")
        } else {
            Outcome.Failure(response.errorMessage(), response.error)
        }
        downstream.emit(outcome)
    }
}
