package app.marketdepth

import app.model2.Outcome
import app.model2.ResultBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps a `ResultBean` flow to an `Outcome`:
 * on success with data emits `Outcome.Success(data)`; on success without data emits a failure;
 * otherwise emits `Outcome.Failure` with the error message and error.
 */
class OrderStatusFlow(
    private val source: Flow<ResultBean<*>>
) : Flow<Outcome<Any>> {

    override suspend fun collect(collector: FlowCollector<Outcome<Any>>) {
        source.collect(OrderStatusFlowCollector(collector))
    }

    private class OrderStatusFlowCollector(
        private val collector: FlowCollector<Outcome<Any>>
    ) : FlowCollector<ResultBean<*>> {
        override suspend fun emit(value: ResultBean<*>) {
            val outcome = if (value.isSuccess) {
                val data = value.data
                if (data != null) {
                    Outcome.Success(data)
                } else {
                    Outcome.Failure("Response data is null")
                }
            } else {
                Outcome.Failure(value.errorMessage(), value.error)
            }
            collector.emit(outcome)
        }
    }
}
