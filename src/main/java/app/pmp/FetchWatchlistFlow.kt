/*
 * Converts each watchlist-list response into an Outcome. On success it replaces the whole of
 * model.watchlist with the returned beans before emitting. Any failure, from an unsuccessful
 * result or from null data, is logged and leaves the stored list as it was.
 */
package app.pmp

import app.logging2.Logger2
import app.model.WatchlistBean
import app.model2.Outcome
import app.model2.ResultBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow 转换处理器：将 ResultBean 转换为 WatchlistBean 列表结果
 *
 * @param flow 原始流
 * @param model PMPDataModel 数据模型
 */
internal class FetchWatchlistFlow(
    private val flow: Flow<ResultBean<*>>,
    private val model: PMPDataModel
) : Flow<Outcome<List<WatchlistBean>>> {

    override suspend fun collect(collector: FlowCollector<Outcome<List<WatchlistBean>>>) {
        flow.collect { result ->
            val outcome = if (result.isSuccess) {
                // 转换为 WatchlistBean 列表
                @Suppress("UNCHECKED_CAST")
                val beans = result.data as List<WatchlistBean>?
                if (beans != null) {
                    // The element type is not checked here; beans are stored as they are.
                    Outcome.Success(beans)
                } else {
                    Outcome.Failure("Response data is null")
                }
            } else {
                // 处理错误
                Outcome.Failure(result.errorMessage(), result.error)
            }

            // 更新本地存储
            when (outcome) {
                is Outcome.Success -> {
                    // Clearing before addAll replaces the list rather than merging it, so an empty
                    // success empties the local watchlist.
                    model.watchlist.clear()
                    model.watchlist.addAll(outcome.value)
                }
                is Outcome.Failure -> {
                    // For null data the message is "Response data is null"; otherwise it comes
                    // from errorMessage().
                    Logger2.warn("fetchWatchlist fail: ${outcome.msg}")
                }
            }

            // 向下游传递转换后的结果
            collector.emit(outcome)
        }
    }
}
