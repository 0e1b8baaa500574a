/*
 * Adapts a flow collector by turning each ResultBean into an Outcome and forwarding it downstream.
 */
package app.home.news

import app.model2.Outcome
import app.model2.ResultBean
import kotlinx.coroutines.flow.FlowCollector

class ResultMapCollector<T : Any>(val downstream: FlowCollector<Outcome<T>>) : FlowCollector<ResultBean<T>> {
    override suspend fun emit(value: ResultBean<T>) {
        val outcome = if (value.isSuccess) {
            val data = value.data
            // A successful bean with null data still becomes a Failure, so Success never holds
            // null.
            if (data != null) Outcome.Success(data)
            else Outcome.Failure("Response data is null")
        } else {
            Outcome.Failure(value.errorMessage(), value.error)
        }
        downstream.emit(outcome)
    }
}
