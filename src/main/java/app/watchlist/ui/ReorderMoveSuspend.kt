/*
 * Moves the watchItems entry matching from's key to the index of the entry matching to's key, then
 * calls sortWatchItem with that index and triggers haptic feedback.
 */
package app.watchlist.ui

import androidx.compose.foundation.lazy.LazyListItemInfo
import app.haptics.HapticFeedbackListener
import app.watchlist.WatchlistEditViewModel
import kotlinx.coroutines.CoroutineScope

class ReorderMoveSuspend(val state: WatchlistEditViewModel, val onMoveFinished: HapticFeedbackListener) :
    suspend (CoroutineScope, LazyListItemInfo, LazyListItemInfo) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, from: LazyListItemInfo, to: LazyListItemInfo) {
        val watchItems = state.watchItems
        val fromIndex = watchItems.indexOfFirst { it.key == from.key }
        val toIndex = watchItems.indexOfFirst { it.key == to.key }
        // If either key is absent the list stays unchanged, but the haptic still fires.
        if (fromIndex != -1 && toIndex != -1) {
            watchItems.add(toIndex, watchItems.removeAt(fromIndex))
            state.sortWatchItem(toIndex)
        }
        onMoveFinished.performHaptic(0)
    }
}
