package app.pmp

import app.channel.Channel
import app.channel.ChannelCallback
import app.channel.ConnectionState
import app.channel.MessageChannel
import app.coroutine.AppScope
import app.logging2.Logger2
import app.model.Status
import app.model.WatchlistBean
import app.model2.Outcome
import app.model2.PmpStock
import app.result.ResultCodes
import app.summary.SummaryMgr
import app.topic.TopicFields
import app.ui.view.CharHelper
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import o0O0ooOO.Oooo_2
import summary.bean.OpItem

class PMPManager : ChannelCallback {

    companion object {

        @Volatile
        private var instance: PMPManager? = null

        fun getInstance(): PMPManager {
            return instance ?: synchronized(this) {
                instance ?: PMPManager().also {
                    instance = it
                }
            }
        }

    }
    private var disconnected = true
    private val scope = AppScope(Oooo_2.OooO00o)
    private val clients = PmpRequestManager(this)
    private val cache = PMPCache()
    private val stateEvents = MutableSharedFlow<StatusEvent>(
        extraBufferCapacity = 128, onBufferOverflow = BufferOverflow.SUSPEND,
    )
    private val stateUpdates = MutableSharedFlow<Status>()
    var watchlist: WatchlistBean? = null

    fun isActive(code: Char): Boolean {
        return (clients.getClient(code)?.state ?: ConnectionState.Closed) == ConnectionState.Active
    }

    override fun onEvent(channel: MessageChannel, msg: String, what: Int) {
        Logger2.logError(
            "[PMP] ${channel.config.id} request failure, ${ResultCodes.describe(what)}: $msg"
        )
    }

    override fun onConnected(channel: MessageChannel, topic: TopicFields) {
        scope.launch(block = OnTopicUpdate(this,topic))
    }
    override fun onState(client: Channel, state: ConnectionState, msg: String) {
       if(state == ConnectionState.Closed) {
            Logger2.logWarning("[PMP] Client(${client.config.id}) $state: $msg")
        } else {
            Logger2.logInfo("[PMP] Client(${client.config.id}) $state")
        }

        scope.launch {
            val id = client.config.id?:""
            stateUpdates.emit(Status(id, state, msg))
            if (state == ConnectionState.Active) {
                 SummaryMgr.instance.scheduleMessage(3, 500)
            }
        }

    }

    fun disconnect() {
        Logger2.logWarning("[PMP] PMPManager disconnect")
        disconnected = true
        val iterator = clients.requests.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            entry.value.close()
            iterator.remove()
        }
    }

    fun getSubscriptions(refresh: Boolean): Flow<Outcome<List<WatchlistBean>>> {
        if (!refresh) {
            val subscriptions = cache.subscriptions
            if (subscriptions.isNotEmpty()) {
                return flowOf(Outcome.Success(subscriptions))
            }
        }
        return FetchWatchlistFlow(cache.client.getWatchlist(), cache)
    }

    fun observeList(listId: String, refresh: Boolean): Flow<Outcome<List<PmpStock>>> {
        if (!refresh) {
            val connections = cache.connections
            if (connections.containsKey(listId)) {
                val list = connections[listId]
                if (!list.isNullOrEmpty()) {
                    return flowOf(Outcome.Success(list))
                }
            }
        }
        return FetchWatchItemsFlow(listId, cache.client.getWatchItems(listId), cache)
    }

    fun findBySeriesCode(seriesCode: String): PmpStock? {
        for (list in cache.connections.values) {
            for (item in list) {
                if (seriesCode == item.seriesCode) {
                    return item
                }
            }
        }
        return null
    }

    fun getCachedList(listId: String): List<PmpStock>? {
        return cache.connections[listId]
    }

    fun subscribeItem(code: Char, id: String, reloadData: Boolean) {
        if (id.isEmpty()) {
            return
        }
        clients.sendRequest2(code, id, reloadData)
    }

    fun unsubscribeItemSafe(code: String, groupId: String) {
        Logger2.logInfo("---> unsubscribeItemSafe: $code")
        if (code.isEmpty()) {
            return
        }
        var pmpstock = findBySeriesCode(code)
        if (pmpstock == null) {
            clients.sendRequest2(CharHelper.toChar(code), groupId, false)
            return
        }
        // the code stays subscribed while an open position still refers to it
        val summaryMgr = SummaryMgr.instance
        val logged = SummaryMgr.isLogged()
        var openPositionBeans: OpItem? = null
        if (logged) {
            for (Pos in summaryMgr.model.openPositions?.item1 ?: emptyList()) {
                if (Pos.dealerGroup == code) {
                    openPositionBeans = Pos
                    break
                }
            }
        }
        if (openPositionBeans == null) {
            clients.sendRequest2(CharHelper.toChar(code), groupId, false)
        }
    }
}
