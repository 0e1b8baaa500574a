/*
 * Holds the watchlist screen's state: the lists the server returned, which one is selected by
 * index, the selected list's stock rows, the UI load state and the display columns. Choosing a
 * list goes through switchWatchlist, which unsubscribes the old list's live topics, records the
 * new list in the feed manager and app settings, then calls fetchWatchItems to observe the new
 * list's rows. A login stream clears the list state whenever the signal is not OK, and a database
 * stream keeps the columns current. Create, rename and delete run as flows against the server and
 * switch to the main dispatcher before changing the shown lists.
 */
package app.watchlist

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.core.content.edit
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.column.ColumnEntity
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
import com.jaltaren.am.watchlist.WatchlistOperation
import com.jaltaren.base.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import app.pmp.RenameWatchlistFlow
import app.stock.api.CreateWatchlistContinuation
import app.stock.api.RenameWatchlistContinuation
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class WatchlistViewModel : BaseViewModel() {

    /**
     * Reset to false on logout together with the list state.
     */
    var dataLoaded = false
    internal val subscriptionManager = PMPManager2.getInstance()
    val uiState = mutableStateOf<UiState>(UiState.Initial)

    val columnList = mutableStateOf<List<ColumnEntity>>(emptyList())

    val selectedIds = SnapshotStateList<String>()

    val watchlists = ArrayList<WatchlistBean>()
    /**
     * -1 means no list is selected; getCurrentWatchlist reads it through getOrNull, so -1 or any
     * out-of-range index yields null rather than throwing.
     */
    val watchlistIndex = mutableIntStateOf(-1)
    val watchItems2 = SnapshotStateList<PmpStock>()

    /**
     * Exposed as watchItemsLock; this class itself never synchronizes on it.
     */
    internal val lock = Any()

    init {
        viewModelScope.launch {
            GlobalValue.get().loginState.collect {
                // Any state other than OK wipes the lists, selections, rows and index, so the next
                // login starts from an empty screen.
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
            // Each database emission replaces the whole column list.
            AppDatabase.getDatabase().getDao().getDatabase().collect {
                Logger2.d("==> watchlist columnList collect: $it")
                columnList.value = it
            }
        }
    }

    fun fetchWatchItems(listId: String, skipCache: Boolean) {
        Logger2.w(" fetchWatchItems, skipCache=$skipCache")
        viewModelScope.launch {
            val module = PMPManager2.getInstance()

            // flowOn moves only the upstream observeList work to IO. onStart marks Loading before
            // the first value arrives. The filter drops results for a list that is no longer
            // current: after fetching "A" and switching to "B", late emissions for "A" fail the
            // check because getCurrentListId() now returns "B".
            module.observeList(listId, skipCache)
                .flowOn(Dispatchers.IO)
                .onStart { updateState(UiState.Loading) }
                .filter { listId == getCurrentListId() }
                .collect {
                    if (it is Outcome.Success) {
                        val value = it.value
                        // Each success is handled in its own coroutine on Default, so the
                        // collector goes straight back to waiting for the next emission.
                        viewModelScope.launch(Dispatchers.Default) {
                            HandleWatchItemsSuspend(value, this@WatchlistViewModel).handle()
                        }
                    } else if (it is Outcome.Failure) {
                        // Only Failure sets Error; other Outcome kinds leave the state unchanged.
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
        // An invalid index logs the problem and changes nothing.
        if (targetWatchlist == null) {
            Logger2.e("switchWatchlist, WatchlistBean at index($index) is null")
            return
        }

        val targetListName = targetWatchlist.listName
        val targetListId = targetWatchlist.listId
        val currentWatchlist = getCurrentWatchlist()

        Logger2.i("switchWatchlist to ($targetListName) from (${currentWatchlist?.listName})")

        // The index is set before the fetch starts, so the filter in fetchWatchItems matches the
        // new list's id.
        watchlistIndex.intValue = index

        val toUnsubscribeList = subscriptionManager.currentWatchlist
        // A null target id becomes "" so it can be compared with the subscribed list's id.
        val targetId = targetListId ?: ""

        if (toUnsubscribeList != null) {
            val toUnsubscribeId = toUnsubscribeList.listId
            if (toUnsubscribeId != targetId) {
                Logger2.i("[PMP] unsubscribeWatchlist: $toUnsubscribeId")
                // For each stock with a non-empty topicLabel, an unsubscribe (false) goes to the
                // channel found by its exchangeCode. Stocks without a matching channel are
                // skipped. submitPending then runs once after the loop.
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

        // This is updated only after the unsubscribe step, because that step reads it as the list
        // being left.
        subscriptionManager.currentWatchlist = targetWatchlist
        // The chosen id is saved so it can be restored later; a null id removes the key instead.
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
                    // Only items with an active topic whose channel is Active are subscribed. A
                    // missing channel counts as Closed and is skipped.
                    if ( stockItem.isTopicActive()) {
                        val ID = stockItem.exchangeCode

                        val state = subscriptionManager.channels.findRequest(ID)?.state ?: ConnectionState.Closed
                        if (state == ConnectionState.Active) {
                            val subscriptionToken = stockItem.topicLabel
                            if (subscriptionToken != null) {
                                if (subscriptionToken.isNotEmpty()) {
                                    subscriptionManager.channels.findRequest(ID)?.send(subscriptionToken, true)
                                }
                                // The count grows for any non-null token, including an empty one
                                // that sent nothing.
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

    internal fun updateState(state: UiState) {
        // Writes only on a change, so an equal state does not reach observers.
        if (uiState.value != state) {
            uiState.value = state
        }
    }

    // ---- members the fragment and the watchlist actions call ----
    val stateUpdates: List<WatchlistBean> get() = watchlists
    val watchItemsLock: Any get() = lock
    val stockList: List<PmpStock> get() = watchItems2
    /**
     * The JvmName keeps this getter's JVM signature from clashing with getCurrentListId().
     */
    val currentListId: String? @JvmName("currentListIdValue") get() = getCurrentListId()
    val currentWatchlist: WatchlistBean? @JvmName("currentWatchlistValue") get() = getCurrentWatchlist()
    /** The last watchlist operation the user chose (the fragment opens its screen). */
    val operation = mutableStateOf<WatchlistOperation?>(null)

    fun refresh(force: Boolean) {
        // The fetch runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch { FetchWatchlistSuspend(force, this@WatchlistViewModel).fetch() }
    }

    /**
     * Clearing the refreshing state is done by a forced refresh.
     */
    fun clearRefreshingState() = refresh(true)

    fun onPressProgressBar() {
        // Refetches the current list and bypasses the cache; does nothing when no list is
        // selected.
        getCurrentListId()?.let { fetchWatchItems(it, true) }
    }

    fun onItemSelected(index: Int) = switchWatchlist(index)

    /** Items chosen in multi-select mode (series codes). */
    val checkedItems = SnapshotStateList<String>()

    fun toggleSelection(index: Int) {
        // Returns quietly when the index is out of range or the row has no seriesCode. remove
        // returns false when the code is absent, which turns the call into a toggle: with ["X"]
        // checked, toggling X empties the set, and toggling Y adds it.
        val code = watchItems2.getOrNull(index)?.seriesCode ?: return
        if (!checkedItems.remove(code)) checkedItems.add(code)
    }

    fun onWatchlistOperation(op: WatchlistOperation) {
        // Only records the choice; the fragment watches this state to open the matching screen.
        operation.value = op
    }

    // ---- create, rename, delete (the server keeps the lists; the feed's cache follows) ----
    private val lists get() = subscriptionManager.cache

    /** Creates a list named [name] and shows it: 0 done, else the server's code (-2: too many lists). */
    fun createNewWatchlist(name: String): Flow<Int> =
        lists.client.asFlow { CreateWatchlistContinuation(name, lists.client)() }.map { result ->
            val id = result.data
            // On success the new list goes into the feed's cache first. Then, on the main
            // dispatcher, it is added to the shown lists and to selectedIds by name, and
            // switchWatchlist(lastIndex) selects it. A failure with code 0 becomes -1, so 0 always
            // means success; other codes such as -2 pass through unchanged.
            if (result.isSuccess && id != null) {
                val bean = WatchlistBean(id, name)
                lists.watchlist.add(bean)
                withContext(Dispatchers.Main) {
                    watchlists.add(bean)
                    selectedIds.add(name)
                    switchWatchlist(watchlists.lastIndex)
                }
                0
            } else if (result.code == 0) -1 else result.code
        }

    /** Renames list [listId] (the current one): true when the server took the new name. */
    fun renameWatchlist(listId: String, newName: String): Flow<Boolean> =
        RenameWatchlistFlow(lists.client.asFlow { RenameWatchlistContinuation(listId, newName, lists.client)() }, lists, newName, listId)
            .onEach { done -> withContext(Dispatchers.Main) { RenameWatchlistSuspend(done, this@WatchlistViewModel, newName).rename() } }

    /** The feed's manager, under the name the list deletion uses. */
    val pmpManager: PMPManager2 get() = subscriptionManager
}

/** The index state's value, as the list actions read it. */
internal fun MutableIntState.next(): Int = intValue

/** The deletion flow's `onEach` step on the main thread: the lists shown follow the server's. */
internal class WatchlistDeletedAction(
    private val viewModel: WatchlistViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (Int) -> Unit {
    /**
     * Hands the server's result code to DeleteWatchlistCoroutine on the main dispatcher, so the
     * shown lists change on the UI thread.
     */
    override suspend fun invoke(code: Int) = withContext(Dispatchers.Main) { DeleteWatchlistCoroutine(viewModel)(code) }
}
