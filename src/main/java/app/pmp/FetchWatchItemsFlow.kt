/*
 * Maps each ResultBean from a watch-items request to an Outcome of PmpStock models for one
 * watchlist. On success the data is read as a list of WatchlistItemBean, and each bean is copied
 * field by field into a PmpStock. The resulting list then replaces
 * model.connections[watchlistName], the cache that DeleteWatchlistFlow reads when unsubscribing.
 * Null data or an unsuccessful result gives a Failure and leaves the cache unchanged. Exactly one
 * Outcome is emitted per upstream item.
 */
package app.pmp

import app.logging2.Logger2
import app.model.WatchlistItemBean
import app.model2.Outcome
import app.model2.PmpStock
import app.model2.ResultBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow 转换处理器：将 ResultBean 转换为 PmpStock 列表结果
 *
 * @param watchlistName 自选列表名称
 * @param flow 原始流
 * @param model PMPDataModel 数据模型
 */
internal class FetchWatchItemsFlow(
    private val watchlistName: String,
    private val flow: Flow<ResultBean<*>>,
    private val model: PMPDataModel
) : Flow<Outcome<List<PmpStock>>> {

    override suspend fun collect(collector: FlowCollector<Outcome<List<PmpStock>>>) {
        // The cast is unchecked, so a wrong element type only throws ClassCastException when map
        // reads a bean.
        flow.collect { result ->
            val outcome = if (result.isSuccess) {
                // 转换为 WatchlistItemBean 列表
                @Suppress("UNCHECKED_CAST")
                val beans = result.data as List<WatchlistItemBean>?
                if (beans != null) {
                    // 将 Bean 转换为 Stock 模型
                    val stocks = beans.map { bean ->
                        PmpStock(
                            bean.seriesCode,
                            bean.instrumentCode,
                            bean.displayName,
                            bean.topic,
                            bean.tradeCode,
                            bean.priceQuoteId,
                            bean.active,
                            bean.delayed,
                            bean.omnibus
                        )
                    }
                    
                    // 更新本地连接缓存
                    model.connections[watchlistName] = stocks
                    // An empty list still succeeds and stores an empty list for this watchlist.
                    Outcome.Success(stocks)
                } else {
                    // This Failure carries only a message and no error object, unlike the upstream
                    // failure below.
                    Outcome.Failure("data is null")
                }
            } else {
                // 处理错误
                Logger2.warn("fetchWatchItems fail: ${result.msg}")
                // The log line uses the raw msg, while the Outcome carries errorMessage() and the
                // original error.
                Outcome.Failure(result.errorMessage(), result.error)
            }

            // 向下游传递转换后的结果
            collector.emit(outcome)
        }
    }
}
