/*
 * Composable body that first runs the change-flag skip check, then shows ShowItemTitle when the
 * view model has no watch items, or otherwise a LazyColumn built from LazyContentLambda with the
 * given list state and ItemFlow.
 */
package app.watchlist.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import app.compose.joins.LazyDslKt.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.banner.ShowItemTitle
import app.common.LazyContentLambda
import app.flow.ItemFlow
import app.watchlist.WatchlistEditViewModel

class WatchlistBodyContent(
    val hateAllEmoj: WatchlistEditViewModel,
    val appState: LazyListState,
    val activity: ItemFlow,
) : (PaddingValues, Composer, Int) -> Unit {
    override operator fun invoke(target: PaddingValues, handler: Composer, flags: Int) {
        val innerPadding = target
        val inner = handler
        var dirty = flags
        // Only when the caller left the padding bits (mask 0xe) empty does it ask the composer
        // whether the padding changed, recording 4 if so and 2 if not.
        if ((dirty and 0xe) == 0) {
            dirty = dirty or (if (inner.changed(innerPadding)) 4 else 2)
        }
        // Skip when the padding is unchanged and the composer allows skipping.
        if ((dirty and 0x5b) == 18 && inner.skipping) {
            inner.skipToGroupEnd()
            return
        }
        val state = hateAllEmoj
        if (state.watchItems.isEmpty()) {
            // Distinct group keys keep the two branches' slot contents apart when the list
            // switches between empty and non-empty.
            inner.startReplaceableGroup(315689317)
            ShowItemTitle(null, inner, 0, 1)
            inner.endReplaceableGroup()
        } else {
            inner.startReplaceableGroup(315757083)
            // The incoming padding goes on the modifier, while 4dp vertical padding is applied
            // inside the list content.
            val modifier = Modifier.padding(innerPadding)
            val contentPadding = PaddingValues(vertical = 4.dp)
            val newContent = LazyContentLambda(1, state, activity)
            LazyColumn(modifier, appState, contentPadding, false, null, null, null, false, newContent, inner, 384, 248)
            inner.endReplaceableGroup()
        }
    }
}
