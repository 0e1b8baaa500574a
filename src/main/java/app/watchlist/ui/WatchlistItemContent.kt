/*
 * Captures every argument of a watchlist item so the item can be composed again through the error
 * helper's watchlistItem function. Each recomposition reuses the same holder, states, index,
 * columns and callbacks.
 */
package app.watchlist.ui

import app.column.ColumnEntity
import com.jaltaren.am.watchlist.ClearRefreshingAction
import com.jaltaren.am.watchlist.ContractClickAction
import com.jaltaren.am.watchlist.ItemSelectedAction
import com.jaltaren.am.watchlist.OpenContractAction
import com.jaltaren.am.watchlist.OpenOperationDialogAction
import com.jaltaren.am.watchlist.SetRefreshingAction
import composables.ComposeErrorHelper
import kotlin.jvm.internal.Lambda
import lazylist.WatchlistItems
import recompose.ChangedFlags
import androidx.compose.runtime.Composer

class WatchlistItemContent(
    val holder: WatchlistHolder,
    val selectedState: WatchlistItems,
    val index: Int,
    val countState: WatchlistItems,
    val items: List<ColumnEntity>,
    val onItemClick: OpenOperationDialogAction,
    val onFavouriteClick: ClearRefreshingAction,
    val onRemoveClick: SetRefreshingAction,
    val onSelect: ItemSelectedAction,
    val onLongPress: OpenContractAction,
    val onMove: ContractClickAction,
    val defaultBits: Int,
    val changedBits: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * The incoming changed value is not used; both flag words come from the captured bits instead.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // The lowest bit is forced on before the update, so defaultBits 6 becomes 7 and 0 becomes
        // 1. changedBits is passed through the update exactly as captured.
        val updatedFlags = ChangedFlags.update(defaultBits or 1)
        val updatedFlags1 = ChangedFlags.update(changedBits)
        ComposeErrorHelper.watchlistItem(
            this.holder,
            this.selectedState,
            this.index,
            this.countState,
            this.items,
            this.onItemClick,
            this.onFavouriteClick,
            this.onRemoveClick,
            this.onSelect,
            this.onLongPress,
            this.onMove,
            composer,
            updatedFlags,
            updatedFlags1
        )
    }
}
