/*
 * Pages trend items for a paging list. Each load asks the home repo for one page of ten, maps the
 * response to an Outcome, and returns either a page or an error. Pages run forward only, starting
 * at 1.
 */
package app.home.api

import app.logging2.Logger2
import app.model2.Outcome
import paging.PagingSource
import paging.PagingState

class TrendSource(private val repo: HomeRepo) : PagingSource<Int, Any>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        try {
            // A null key means the first load, so paging starts at page 1.
            val page = params.key ?: 1
            var data: List<Any> = emptyList()
            val response = repo.take { repo.getInformation(page, pageSize) }
            // 将响应映射为 Outcome
            val outcome = if (response.isSuccess) {
                response.data?.let { Outcome.Success(it) } ?: Outcome.Failure("Response data is null")
            } else {
                Outcome.Failure(response.errorMessage, response.error)
            }
            if (outcome is Outcome.Success) {
                @Suppress("UNCHECKED_CAST")
                data = outcome.data as List<Any>
            }
            if (outcome is Outcome.Failure) {
                Logger2.error("getInformation fail: " + outcome.message, outcome.error)
                // A failed response, or a successful one with null data, ends the load with an
                // Error carrying the message and cause.
                return LoadResult.Error(Throwable(outcome.message, outcome.error))
            }
            val prevKey = null
            // An empty page ends paging: page 3 with items gives nextKey 4, while an empty page 3
            // gives null.
            val nextKey = if (data.isNotEmpty()) page + 1 else null
            return LoadResult.Page(data = data, prevKey = prevKey, nextKey = nextKey)
        } catch (e: Exception) {
            // Any exception from the repo call or the cast is logged and returned as an Error
            // rather than thrown.
            Logger2.warn("getInformation error")
            return LoadResult.Error(Throwable("getInformation error", e))
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    //是否可以跳过中间页数
    override val jumpingSupported: Boolean
        get() = true

    private val pageSize = 10
}
