package app.pmp

import app.logging2.Logger2
import app.model2.ResultBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 重命名自选列表响应的处理 Flow
 *
 * 成功时，更新本地缓存中的名称
 *
 * @param flow 原始 ResultBean 流
 * @param model PMPDataModel 数据模型
 * @param newWatchlistName 新的自选列表名称
 * @param watchlistId 自选列表 ID
 */
internal class RenameWatchlistFlow(
    private val flow: Flow<ResultBean<*>>,
    private val model: PMPDataModel,
    private val newWatchlistName: String,
    private val watchlistId: String
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect { result ->
            val isSuccess = if (result.isSuccess) {
                // 在仓库列表中查找对应的自选列表，并更新其名称
                model.watchlist
                    .firstOrNull { it.listId == watchlistId }
                    ?.let { it.listName = newWatchlistName }
                true
            } else {
                Logger2.warn("renameWatchlist fail: ${result.msg}")
                false
            }
            // 向下游传递成功状态
            collector.emit(isSuccess)
        }
    }
}
