/*
 * Converts each ResultBean from the source into one Outcome, in order; every collect runs the
 * source through a MappingCollector that forwards each result.
 */
package app.order.ui

import app.model2.Outcome
import app.model2.ResultBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResultMappingFlow(private val source: Flow<ResultBean<*>>) : Flow<Outcome<Any>> {
    override suspend fun collect(collector: FlowCollector<Outcome<Any>>) {
        source.collect(MappingCollector(collector))
    }

    class MappingCollector(private val downstream: FlowCollector<Outcome<Any>>) : FlowCollector<ResultBean<*>> {
        override suspend fun emit(value: ResultBean<*>) {
            // A success with null data still becomes a Failure, so Success never carries null;
            // failures keep the bean's message and error.
            val out: Outcome<Any> = if (value.isSuccess) {
                value.data
                    ?.let { Outcome.Success(it) } ?: Outcome.Failure("Response data is null")
            } else {
                Outcome.Failure(value.errorMessage(), value.error)
            }
            downstream.emit(out)
        }
    }
}
