/*
 * Fetches the server list, retrying every two seconds until it succeeds or the manager is
 * disconnected. It then switches to the main thread, and for each server closes any channel kept
 * for its products. A new MessageChannel is built from the server's address list, connected, and
 * stored under that key.
 */
package app.pmp

import app.channel.MessageChannel
import app.logging2.Logger2
import app.topic.ItemCursor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 尝试从接口获取PMPServer地址，获取成功后为每个地址创建连接
 */
internal suspend fun PMPManager2.connect() {
    // Stays false when already disconnected, so the function returns without touching any channel.
    var fetchSuccess = false
    if (!disconnected) {
        fetchSuccess = cache.fetchPMPServer()
        while (!fetchSuccess) {
            delay(2000) // 失败等2秒重试
            if (disconnected) {
                break
            }
            fetchSuccess = cache.fetchPMPServer()
        }
    }
    if (!fetchSuccess) {
        return // 已断开连接
    }
    // 在主线程执行
    withContext(Dispatchers.Main) {
        val clients = clients
        val connections = clients.requests
        for (server in cache.servers) {
            if (server == null) {
                continue
            }
            // products is the map key, so a later server with the same products replaces the
            // channel made for an earlier one in this same loop.
            val exchange = server.products
            // 关闭并移除该交易所已有的连接
            val oldClient = connections[exchange]
            if (oldClient != null) {
                oldClient.close()
                connections.remove(exchange)
            }
            // 构建连接地址列表
            val builder = ItemCursor.EntryBuilder()
            builder.tag = "nova"
            builder.value = exchange
            val wss = server.wss
            // wss addresses win over ws; with neither, only an error is logged before the cursor
            // is built.
            if (!wss.isNullOrEmpty()) {
                builder.addSplitEntries(wss, "wss://")
            } else {
                val ws = server.ws
                if (!ws.isNullOrEmpty()) {
                    builder.addSplitEntries(ws,  "ws://")
                } else {
                    Logger2.error("PMPServer has no valid address: $server")
                }
            }
            val cursor = builder.cursor()
            // 创建Channel
            val channel = MessageChannel(cursor, clients.config, clients.client)
            Logger2.debug("[PMP] connect: $cursor")
            channel.connect()
            // Storing the channel here lets disconnect close it and lets the next connect replace
            // it.
            connections[exchange] = channel
        }
    }
}
