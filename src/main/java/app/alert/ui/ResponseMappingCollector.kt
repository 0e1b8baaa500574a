/*
 * Wraps a downstream collector so that each raw response is turned into exactly one Outcome before
 * it is emitted onward.
 */
package app.alert.ui

import app.model2.Outcome
import app.model2.ResultBean
import app.model2.isSuccess
import kotlinx.coroutines.flow.FlowCollector

/**
 * 将接口响应映射为 [Outcome] 后发射给下游：成功且有数据为 Success，否则为 Failure。
 */
internal class ResponseMappingCollector<T>(val upstream: kotlinx.coroutines.flow.FlowCollector<Outcome<T>>) : kotlinx.coroutines.flow.FlowCollector<ResultBean<T>> {
    override suspend fun emit(value: ResultBean<T>) {
        val outcome = if (value.isSuccess()) {
            // A successful response with null data still yields a Failure, for example
            // Failure("Response data is null").
            value.data?.let { Outcome.Success(it) } ?: Outcome.Failure("Response data is null")
        } else {
            // A failed response carries both the extracted message and the original error.
            Outcome.Failure(value.errorMessage(), value.error)
        }
        upstream.emit(outcome)
    }
}
