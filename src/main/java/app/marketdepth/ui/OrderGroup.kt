/*
 * Fills a LazyListScope with one entry per PriceDisplay, giving every entry an ItemRowContent that
 * shares the list, selectedIndex and click handler, so each row renders itself by index.
 */
package app.marketdepth.ui

import app.market.PriceDisplay
import app.compose.joins.ComposableLambda
import app.compose.joins.items
import androidx.compose.foundation.lazy.LazyListScope
import selectors.ListItemSelector

class OrderGroup(
    val items: List<PriceDisplay>,
    val selectedIndex: Int,
    val itemHandler: OnPriceLevelClickHandler,
) : (LazyListScope) -> Unit {

    override fun invoke(p1: LazyListScope) {
        val list = items
        // An empty list adds no entries.
        p1.items(
            list.size,
            null,
            ListItemSelector(list, 4),
            ComposableLambda(-1091073711, ItemRowContent(list, selectedIndex, itemHandler), true),
        )
    }
}
