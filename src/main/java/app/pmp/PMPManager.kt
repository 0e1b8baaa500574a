package app.pmp

import app.logging2.Logger2
import app.model.PmpServer
import app.model.WatchlistBean
import app.model2.PmpStock
import app.stock.api.StockRepository
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap

/**
 * 获取并缓存PMPServer地址列表
 */
class PMPManager {
    val client = StockRepository()
    var servers: List<PmpServer> = emptyList()
    val watchlist = LinkedList<WatchlistBean>()
    val connections: ConcurrentHashMap<String, List<PmpStock>> = ConcurrentHashMap()

    /**
     * 获取PMPServer地址列表，已有地址或获取成功时返回true
     */
    suspend fun fetchPMPServer(): Boolean {
        // 有可用地址就不必重复请求
        if (servers.isNotEmpty()) {
            Logger2.debug("[PMP] PMPServer already ready")
            return true
        }
        val response = client.fetchPmpServer()
        if (response.isSuccess) {
            val data = response.data
            if (data != null) {
                servers = data
                return true
            }
        } else {
            Logger2.error("[PMP] fetchPMPServer fail: ${response.msg}")
        }
        return false
    }
}
