/*
 * Holds the state for editing a watchlist's items and sends item moves to the repository. A move
 * takes the item at the target index in watchItems, launches the sort request in viewModelScope
 * and only logs failures. The first move sets a shared flag, and onCleared checks it so that one
 * watch-items-changed event is emitted when the view model is discarded, however many moves
 * happened.
 */
package app.watchlist

import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.ui.compose.ActionVector
import app.compose.graphics.stateOf
import app.global.GlobalValue
import app.logging2.Logger2
import app.state.IoDispatcher
import app.watchlist.api.MarketRepository
import app.watchlist.api.SortWatchlistItemsCoroutine
import app.watchlist.bean.ContractData
import app.watchlist.bean.StockEditBean
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

class WatchlistEditViewModel : BaseViewModel() {
    internal val repository = MarketRepository()

    internal var watchlistId = ""
    internal val watchItems: ActionVector<StockEditBean> = ActionVector()

    internal val deletingState = stateOf(false, IoDispatcher)
    internal val sortingState = stateOf(false, IoDispatcher)
    internal val refreshingState = stateOf(false, IoDispatcher)

    // Set once an item has been moved, so the change is announced when the screen goes away
    internal val sortPending = AtomicBoolean(false)

    override fun onCleared() {
        if (sortPending.get()) {
            GlobalValue.getInstance().emitWatchItemsChanged()
        }
    }

    internal fun sortWatchItem(toIndex: Int) {
        // With no watchlist id set, nothing is sent and sortPending is not touched.
        if (watchlistId.isEmpty()) {
            return
        }
        // An index outside the list gives null, so toIndex 5 on a five-item list drops the move.
        val item = watchItems.getOrNull(toIndex)
        if (item == null) {
            Logger2.log("sortWatchItems error, item at $toIndex not found")
            return
        }
        viewModelScope.launch {
            val contract = ContractData(seriesCode = item.seriesCode, instrumentCode = item.instrumentCode, active = item.active)
            val res = repository.execute(SortWatchlistItemsCoroutine(watchlistId, contract, toIndex, repository))
            if (!res.isSuccess) {
                Logger2.logError("sortWatchItems fail: ${res.msg}", res.error)
            }
        }
        // The flag is set right after the launch and before the request finishes, so onCleared
        // still emits if the request fails; compareAndSet leaves a flag that is already true
        // unchanged.
        sortPending.compareAndSet(false, true)
    }
}
