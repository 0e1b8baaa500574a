/*
 * Pairs a tab strip's scroll state with an optional coroutine scope and a selection.
 */
package app.watchlist.ui

import coroutines.CoroutineScope
import scroll.ItemActions

class ScrollableTabData(
    val scrollState: ItemActions,
    val scope: CoroutineScope?,
) {
    /**
     * Starts null, meaning no tab is selected.
     */
    var selectedTab: Int? = null
}
