/*
 * Sits between an upstream flow of result beans and a downstream collector, passing each value on
 * as an Outcome. A success without data becomes a Failure, and a value that is not a bean makes
 * the cast throw.
 */
package app.home.news

import app.model2.ResultBean as ApiResultResponse
import app.model2.Outcome
import kotlinx.coroutines.flow.FlowCollector

/**
 * 将 [ApiResultResponse] 映射为 [Outcome] 的管道收集器。
 */
class ResponseMappingCollector<T>(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val apiResponse = value as ApiResultResponse<*>
        with(apiResponse) {
            downstream.emit(
                if (isSuccess) data?.let { Outcome.Success(it) } ?: Outcome.Failure("Response data is null")
                else Outcome.Failure(errorMessage, error)
            )
        }
    }
}
