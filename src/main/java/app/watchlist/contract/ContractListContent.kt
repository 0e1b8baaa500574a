/*
 * Holds a list's data and callbacks in a class whose composable invoke forwards them unchanged to
 * TradeListContent. The list can therefore be built first and rendered later by calling the
 * instance.
 */
package app.watchlist.contract

import androidx.compose.runtime.Composable

internal class ContractListContent(
    private val items: List<Any>,
    private val title: String,
    private val onClearAll: () -> Unit,
    private val onItemClick: (String) -> Unit,
    private val headerContent: @Composable () -> Unit
) {

    @Composable
    operator fun invoke() {
        // The first argument is passed as null by position, and every other value is passed by
        // name.
        TradeListContent(
            null,
            items = items,
            title = title,
            onClearAll = onClearAll,
            onItemClick = onItemClick,
            headerContent = headerContent
        )
    }

}
