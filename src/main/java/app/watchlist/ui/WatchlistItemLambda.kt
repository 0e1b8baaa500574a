/*
 * Draws one lazy-list row: it looks up the item at the given index, draws a ScrollbarThumb above
 * every row except the first, and renders the entry as a clickable StockTable. The click callback
 * is kept in the composer's remembered slot and rebuilt only when the listener or the index
 * changes, so unchanged rows keep the same callback instance. Change bits for the scope and the
 * index are settled first, and they decide whether the row may be skipped.
 */
package app.watchlist.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.actions.ItemActions
import app.collection.WatchlistItems
import app.model.WatchlistEntry
import app.model2.PmpStock
import app.ui.dialog.Scrollbar
import com.jaltaren.am.watchlist.ContractClickAction
import kotlin.jvm.internal.Lambda

internal class WatchlistItemLambda(
    private val items: WatchlistItems,
    private val entries: List<WatchlistEntry>,
    private val itemActions: ItemActions,
    private val horizontalPadding: Dp,
    private val verticalSpacing: Dp,
    private val listener: ContractClickAction,
    private val selectable: Boolean
) : Lambda<Unit>(4), (LazyItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(
        scope: LazyItemScope,
        itemIndex: Int,
        composer: Composer,
        changed: Int
    ) {
        // Change bits: 0x6 track the item scope, 0x30 track the index
        var dirty = changed
        // When the caller left the scope bits unset, the composer is asked: 4 marks the scope as
        // changed and 2 as the same; the index bits use 32 and 16 in the same way.
        if (changed and 6 == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        if (changed and 0x30 == 0) {
            dirty = dirty or if (composer.changed(itemIndex)) 32 else 16
        }
        if (dirty and 0x93 == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The cast requires every element of items to be a PmpStock; any other type throws
            // ClassCastException here.
            val entry = items[itemIndex] as PmpStock
            composer.startReplaceableGroup(853504634)
            composer.startReplaceableGroup(1690099952)
            // Only rows after the first get a ScrollbarThumb padded by WatchlistDividerPadding, so
            // three rows produce two of them.
            if (itemIndex > 0) {
                Scrollbar.ScrollbarThumb(
                    0f,
                    6,
                    6,
                    0L,
                    Modifier.padding(horizontal = WatchlistDividerPadding),
                    composer
                )
            }
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(1690115145)
            // composer.changed(listener) runs before the index check and is joined with a
            // non-short-circuit or, so it is called on every pass.
            val listenerChanged = composer.changed(listener)
            // Index bits of 32 count as changed and 16 as unchanged; when the bits are unset, the
            // result falls back to composer.changed(itemIndex).
            val invalid = ((dirty and 0x70 xor 0x30) > 32 && composer.changed(itemIndex) ||
                dirty and 0x30 == 32) or listenerChanged
            // On first composition rememberedValue returns Composer.Empty, which also forces a new
            // TabSelectAction to be created and stored.
            var onClick = composer.rememberedValue()
            if (invalid || onClick == Composer.Empty) {
                onClick = TabSelectAction(listener, itemIndex)
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceableGroup()
            StockTable(
                entry,
                entries,
                itemActions,
                horizontalPadding,
                verticalSpacing,
                Modifier.clickable(onClick = onClick as () -> Unit),
                selectable,
                composer,
                196680
            )
            // Closes the outer group opened before the ScrollbarThumb; every start call must stay
            // balanced with an end call in this order.
            composer.endReplaceableGroup()
        }
    }
}
