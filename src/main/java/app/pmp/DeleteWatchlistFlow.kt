/*
 * Wraps the ResultBean flow of a watchlist delete request and passes each result's code on as an
 * Int. On success it first unsubscribes every cached stock of that list through the request
 * manager, then removes the list from model.watchlist and its entry from model.connections. On
 * failure it only logs. The order matters: the unsubscribe step reads model.connections, so
 * clearing that cache first would leave nothing to unsubscribe.
 */
package app.pmp

import app.logging2.Logger2
import app.model2.ResultBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 删除自选列表响应的处理 Flow
 *
 * 成功时，取消该列表中股票的订阅，并清理自选列表和连接缓存
 *
 * @param flow 原始 ResultBean 流
 * @param model PMPDataModel 数据模型
 * @param watchlistName 自选列表 ID
 * @param index 请求管理器
 */
internal class DeleteWatchlistFlow(
    private val flow: Flow<ResultBean<*>>,
    private val model: PMPDataModel,
    private val watchlistName: String,
    private val index: PmpRequestManager
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect { result ->
            if (result.isSuccess) {
                // 获取要删除的股票列表，并对每个股票执行取消订阅
                model.connections[watchlistName]?.let { stocks ->
                    stocks.map { s -> s.exchangeCode to (s.topicLabel ?: "") }
                        .forEach { (exchangeCode, topic) ->
                            index.findRequest(exchangeCode)?.send(topic, false)
                        }
                    // This runs once, after all send calls for the list, and only when the list
                    // has a cache entry. Exchange codes with no matching request are skipped
                    // without notice.
                    index.submitPending()
                }

                // 从数据仓库中移除该自选列表
                model.watchlist.firstOrNull { it.listId == watchlistName }
                    ?.let { model.watchlist.remove(it) }

                // 清理连接缓存
                model.connections.remove(watchlistName)
            } else {
                // A failed delete leaves the model untouched, but its code is still emitted
                // downstream.
                Logger2.warn("[PMP] deleteWatchlist fail: ${result.msg}")
            }

            // 向下游传递状态码
            collector.emit(result.code)
        }
    }
}
