package app.watchlist

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.core.content.edit
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.channel.ConnectionState
import app.countryinfo.AppSettings
import app.global.GlobalValue
import app.global.LoginSignal
import app.logging2.Logger2
import app.model.WatchlistBean
import app.model2.Outcome
import app.model2.PmpStock
import app.pmp.PMPManager2
import app.watchlist.ui.UiState
import com.jaltaren.base.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class WatchlistViewModel : BaseViewModel() {

    var dataLoaded = false
    private val subscriptionManager = PMPManager2.getInstance()
    private val uiState = mutableStateOf<UiState>(UiState.Initial)

    val columnList = mutableStateOf<List<WatchlistBean>>(emptyList())

    val selectedIds = SnapshotStateList<String>()

    private val watchlists = ArrayList<WatchlistBean>()
    private val watchlistIndex = mutableIntStateOf(-1)
    private val watchItems2 = SnapshotStateList<PmpStock>()

    private val lock = Any()

    init {
        viewModelScope.launch {
            GlobalValue.get().loginState.collect {
                if (it != LoginSignal.OK) {
                    Logger2.i("watchlist clear data")
                    watchlists.clear()
                    selectedIds.clear()
                    watchItems2.clear()
                    watchlistIndex.intValue = -1
                    dataLoaded = false
                }
            }
        }

        viewModelScope.launch {
            AppDatabase.getInstance().getDao().watchlistFlow().asFlow().collect {
                Logger2.d("==> watchlist columnList collect: $it")
                columnList.value = it
            }
        }
    }

    fun fetchWatchItems(listId: String, skipCache: Boolean) {
        Logger2.w(" fetchWatchItems, skipCache=$skipCache")
        viewModelScope.launch {
            val module = PMPManager2.getInstance()

            module.observeList(listId, skipCache)
                .flowOn(Dispatchers.IO)
                .onStart { updateState(UiState.Loading) }
                .filter { listId == getCurrentListId() }
                .collect {
                    if (it is Outcome.Success) {
                        val value = it.value
                        viewModelScope.launch(Dispatchers.Default) {
                            HandleWatchItemsSuspend(value, this@WatchlistViewModel)
                        }
                    } else if (it is Outcome.Failure) {
                        updateState(UiState.Error)
                    }
                }
        }
    }

    fun getCurrentWatchlist(): WatchlistBean? = watchlists.getOrNull(watchlistIndex.intValue)

    fun getCurrentListId(): String? {
        val currentWatchlist = getCurrentWatchlist()
        return currentWatchlist?.listId
    }

    fun switchWatchlist(index: Int) {
        val targetWatchlist = watchlists.getOrNull(index)
        if (targetWatchlist == null) {
            Logger2.e("switchWatchlist, WatchlistBean at index($index) is null")
            return
        }

        val targetListName = targetWatchlist.listName
        val targetListId = targetWatchlist.listId
        val currentWatchlist = getCurrentWatchlist()

        Logger2.i("switchWatchlist to ($targetListName) from (${currentWatchlist?.listName})")

        watchlistIndex.intValue = index

        val toUnsubscribeList = subscriptionManager.currentWatchlist
        val targetId = targetListId ?: ""

        if (toUnsubscribeList != null) {
            val toUnsubscribeId = toUnsubscribeList.listId
            if (toUnsubscribeId != targetId) {
                Logger2.i("[PMP] unsubscribeWatchlist: $toUnsubscribeId")
                val stocks = subscriptionManager.cache.subscriptionsByList[toUnsubscribeId]
                if (stocks != null && stocks.isNotEmpty()) {

                    for (stock in stocks) {
                        val symbol = stock.exchangeCode
                        val subscriptionToken = stock.topicLabel

                        if (subscriptionToken != null && subscriptionToken.isNotEmpty()) {
                            subscriptionManager.channels.findRequest(symbol)?.send(subscriptionToken, false)
                        }
                    }

                    subscriptionManager.channels.submitPending()
                } else {
                    Logger2.w("[PMP] cannot unsubscribe $toUnsubscribeId, stocks null or empty")
                }
            } else {
                Logger2.i("[PMP] same watchlist, do not unsubscribeWatchlist")
            }
        }

        subscriptionManager.currentWatchlist = targetWatchlist
        AppSettings.getAppSettings2().edit {
            if (targetListId == null) {
                remove("watch_list_id")
            } else {
                putString("watch_list_id", targetListId)
            }
        }

        fetchWatchItems(targetListId, skipCache = false)
    }

    fun subscribeItems() {
        val currentListId = getCurrentListId()
        if (currentListId != null && currentListId.isNotEmpty()) {
            Logger2.i("[PMP] subscribeItems: $currentListId")
            val cachedList = subscriptionManager.getCachedList(currentListId)
            if (cachedList != null && cachedList.isNotEmpty()) {
                val start = System.currentTimeMillis()
                var count = 0
                for (stockItem in cachedList) {
                    if ( stockItem.isTopicActive()) {
                        val ID = stockItem.exchangeCode

                        val state = subscriptionManager.channels.findRequest(ID)?.state ?: ConnectionState.Closed
                        if (state == ConnectionState.Active) {
                            val subscriptionToken = stockItem.topicLabel
                            if (subscriptionToken != null) {
                                if (subscriptionToken.isNotEmpty()) {
                                    subscriptionManager.channels.findRequest(ID)?.send(subscriptionToken, true)
                                }
                                count += 1
                            }
                        }
                    }
                }

                subscriptionManager.channels.submitPending()
                val duration = System.currentTimeMillis() - start
                Logger2.w("subscribeWatchItems count: $count, duration: ${duration}ms")
            } else {
                Logger2.w("[PMP] cannot subscribe $currentListId, items empty ")
            }

        } else {
            Logger2.e("subscribeWatchItems fail, listId null or empty")
        }
    }

    private fun updateState(state: UiState) {
        if (uiState.value != state) {
            uiState.value = state
        }
    }
}
