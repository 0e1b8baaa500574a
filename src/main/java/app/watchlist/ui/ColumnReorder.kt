/*
 * Moves a dragged column to the drop target's position in the view model's list, matching each
 * column's tag to the items' keys, marks pending changes for saving, and always gives haptic
 * feedback.
 */
package app.watchlist.ui

import androidx.compose.foundation.lazy.LazyListItemInfo as ItemInfo
import app.haptics.HapticFeedbackListener
import app.watchlist.ColumnsManageViewModel

class ColumnReorder(
    private val state: ColumnsManageViewModel,
    private val haptics: HapticFeedbackListener
) {
    suspend operator fun invoke(from: ItemInfo, to: ItemInfo) {

        val items = state.columns

        val fromIndex = items.indexOfFirst { it.tag == from.key }
        val toIndex = items.indexOfFirst { it.tag == to.key }

        if (fromIndex != -1 && toIndex != -1) {

            val item = items.removeAt(fromIndex)
            items.add(toIndex, item)
            state.pendingSave.compareAndSet(false, true)
        }

        haptics.performHaptic(0)
    }
}
