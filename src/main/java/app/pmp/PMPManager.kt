/*
 * Keeps one process-wide feed manager that holds a channel per product code, caches server
 * addresses, watchlists and per-list stocks, and republishes channel callbacks as flows.
 * PMPDataModel fetches the server list once and holds the watchlist and stock caches. PMPManager
 * answers list queries from those caches unless a refresh is asked for or the cache is empty, and
 * otherwise returns flows built on the repository. Channel callbacks arrive through
 * ChannelCallback: state changes are logged and emitted on pmpStateFlow from an IO scope, and a
 * channel turning Active schedules a summary message. disconnect marks the manager disconnected,
 * then closes and removes every request.
 */
package app.pmp

import app.channel.Channel
import app.channel.ChannelCallback
import app.channel.ConnectionState
import app.channel.MessageChannel
import app.logging2.Logger2
import app.model.PmpServer
import app.model.Status
import app.model.WatchlistBean
import app.model2.Outcome
import app.model2.PmpStock
import app.result.ResultCodes
import app.stock.api.StockRepository
import app.summary.SummaryMgr
import app.topic.TopicFields
import app.ui.view.CharHelper
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import summary.bean.OpItem

/**
 * 获取并缓存PMPServer地址列表
 */
class PMPDataModel {
    val client = StockRepository()
    var servers: List<PmpServer> = emptyList()
    /**
     * getSubscriptions returns this list as the cached answer whenever it is non-empty and no
     * refresh is asked for.
     */
    val watchlist = LinkedList<WatchlistBean>()
    /**
     * Stock lists keyed by watchlist id. observeList and getCachedList read it, findBySeriesCode
     * scans it, and clearDataModel empties it.
     */
    val connections: ConcurrentHashMap<String, List<PmpStock>> = ConcurrentHashMap()
    /**
     * These three getters return the same objects as the fields above, so writes through either
     * name are shared.
     */
    val subscriptionsByList: ConcurrentHashMap<String, List<PmpStock>> get() = connections
    val watchlists: List<WatchlistBean> get() = watchlist
    val executor: StockRepository get() = client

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

class PMPManager : ChannelCallback {

    companion object {

        @Volatile
        private var INSTANCE: PMPManager? = null

        fun getInstance(): PMPManager {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: PMPManager().also {
                    INSTANCE = it
                }
            }
        }

        /**
         * The getter of a property named instance would also compile to getInstance() and clash
         * with the function above, so it is renamed for the JVM.
         */
        val instance: PMPManager @JvmName("instanceValue") get() = getInstance()

        fun init() {
            getInstance()
        }

    }
    /**
     * Starts true. connect() fetches servers only while this is false and stops retrying once it
     * turns true again.
     */
    var disconnected = true
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val clients = PmpRequestManager(this)
    val cache = PMPDataModel()
    /**
     * Up to 128 events are buffered without waiting; once full, emit suspends rather than
     * dropping. With no collectors, emitted values are discarded.
     */
    val stateEvents = MutableSharedFlow<TopicFields>(
        extraBufferCapacity = 128, onBufferOverflow = BufferOverflow.SUSPEND,
    )
    /**
     * Has no buffer, so each emit suspends until every current collector has taken the value.
     */
    val pmpStateFlow = MutableSharedFlow<Status>()
    var watchlist: WatchlistBean? = null
    /**
     * Delegates to watchlist, so both names read and write one field.
     */
    var currentWatchlist: WatchlistBean? by ::watchlist
    val channels: PmpRequestManager get() = clients
    val watchlistSource: PMPDataModel get() = cache
    val store: PMPDataModel get() = cache
    val connector: PmpRequestManager get() = clients

    /** The feed's requests (the summary subscribes its positions' topics there). */
    val apiService: PmpRequestManager get() = clients

    /** Whether the feed serves this product type (exchange code). */
    fun supportsProduct(code: Char): Boolean = clients.findRequest(code) != null

    fun isActive(code: Char): Boolean {
        // A product code with no request counts as Closed, so an unknown code gives false.
        return (clients.findRequest(code)?.state ?: ConnectionState.Closed) == ConnectionState.Active
    }

    override fun onEvent(channel: MessageChannel, msg: String, what: Int) {
        Logger2.logError(
            "[PMP] ${channel.config.label} request failure, ${ResultCodes.describe(what)}: $msg"
        )
    }

    override fun onConnected(channel: MessageChannel, topic: TopicFields) {
        // Topic handling runs in the IO scope, off the thread that delivered the callback.
        scope.launch(block = OnTopicUpdate(this,topic))
    }
    override fun onStateChanged(client: Channel, state: ConnectionState, msg: String) {
       if(state == ConnectionState.Closed) {
            Logger2.logWarning("[PMP] Client(${client.config.label}) $state: $msg")
        } else {
            Logger2.logInfo("[PMP] Client(${client.config.label}) $state")
        }

        scope.launch {
            // A null label becomes an empty id in the emitted Status.
            val id = client.config.label?:""
            pmpStateFlow.emit(Status(id, state, msg))
            if (state == ConnectionState.Active) {
                 SummaryMgr.instance.scheduleMessage(3, 500)
            }
        }

    }

    fun disconnect() {
        Logger2.logWarning("[PMP] PMPManager disconnect")
        disconnected = true
        // Removing through the iterator is what allows entries to be dropped while the loop walks
        // them.
        val iterator = clients.requests.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            entry.value.close()
            iterator.remove()
        }
    }

    fun getSubscriptions(refresh: Boolean): Flow<Outcome<List<WatchlistBean>>> {
        if (!refresh) {
            val subscriptions = cache.watchlist
            if (subscriptions.isNotEmpty()) {
                return flowOf(Outcome.Success(subscriptions))
            }
        }
        return FetchWatchlistFlow(cache.client.getWatchlist(), cache)
    }

    fun observeList(listId: String, refresh: Boolean): Flow<Outcome<List<PmpStock>>> {
        if (!refresh) {
            val connections = cache.connections
            // A key that maps to null or an empty list falls through to a fresh fetch. For
            // example, connections["A"] = emptyList() still reloads list "A".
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
        // Returns the first match across all lists. Iteration order over ConcurrentHashMap values
        // is unspecified, so a code held in two lists may resolve to either one.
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
        // An empty id sends nothing.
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
        // A code not held in any cached list is sent at once, without checking positions.
        if (pmpstock == null) {
            clients.sendRequest2(CharHelper.toChar(code), groupId, false)
            return
        }
        // the code stays subscribed while an open position still refers to it
        val summaryMgr = SummaryMgr.instance
        val logged = SummaryMgr.isLogged()
        var openPositionBeans: OpItem? = null
        // When not logged in, no position is searched, so the request is always sent. For example,
        // a code "X" with an open position whose dealerGroup is "X" is kept only while logged in.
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

/**
 * The extension functions in the other files are declared on this alias.
 */
typealias PMPManager2 = PMPManager

/** Drops the feed's data kept per watchlist (the subscribed stocks), to be loaded again. */
fun PMPManager.clearDataModel() = cache.connections.clear()
