/*
 * Composes one row of the column-management list by index: the column at that position is drawn
 * through WatchlistItemList with a handler tied to the view model's actionSelectItem, unless
 * Compose can skip it.
 */
package app.watchlist.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.column.ColumnEntity
import app.watchlist.ColumnsManageViewModel
import kotlin.jvm.internal.Lambda

internal class ColumnItemContent(
    private val items: List<ColumnEntity>,
    private val state: ColumnsManageViewModel
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(p1: LazyItemScope, p2: Int, p3: Composer, p4: Int) {
        var p4 = p4
        // Only when the caller left these bits clear does the composer decide: 4 if the scope
        // changed, 2 if not; the index gets 32 or 16 the same way.
        if ((p4 and 6) == 0) p4 = p4 or if (p3.changed(p1)) 4 else 2
        if ((p4 and 48) == 0) p4 = p4 or if (p3.changed(p2)) 32 else 16

        // Skip recomposition when the inputs are unchanged.
        if ((p4 and 147) != 146 || !p3.skipping) {
            val item = items[p2]

            p3.startReplaceableGroup(332772736)
            val dragState = MarketDepthState(1, state, ColumnsManageViewModel::class.java, "actionSelectItem", "actionSelectItem(Lcom/jaltaren/base/database/ColumnEntity\u003b)V", 0)
            WatchlistItemList(item, dragState, null, null, p3, 8, 12)
            p3.endReplaceableGroup()
            return
        }

        p3.skipToGroupEnd()
    }
}
