/*
 * Keeps the refresh state, list state, load-more threshold, column list and every action callback
 * of one WatchlistContent call. invoke can then rebuild the whole watchlist content from those
 * stored values.
 */
package app.watchlist.ui

import action.ActionVector
import androidx.compose.runtime.Composer
import recompose.updateChangedFlags
import app.column.ColumnEntity
import com.jaltaren.am.watchlist.ClearRefreshingAction
import com.jaltaren.am.watchlist.ContractClickAction
import com.jaltaren.am.watchlist.ItemSelectedAction
import com.jaltaren.am.watchlist.OpenContractAction
import com.jaltaren.am.watchlist.OpenOperationDialogAction
import com.jaltaren.am.watchlist.SetRefreshingAction
import kotlin.jvm.internal.Lambda
import screen.ComposeErrorHelper

/**
 * WatchlistContent 的重组回调。
 *
 * 保存调用时的全部参数，重组时原样再次调用 WatchlistContent。
 */
class WatchlistContentLambda(
    @JvmField val isRefreshing: Boolean,
    @JvmField val listState: WatchlistListState,
    @JvmField val onRefresh: ActionVector,
    @JvmField val loadMoreThreshold: Int,
    @JvmField val onLoadMore: ActionVector,
    @JvmField val items: List<ColumnEntity>,
    @JvmField val onOpenOperationDialog: OpenOperationDialogAction,
    @JvmField val onItemSelected: ItemSelectedAction,
    @JvmField val onOpenContract: OpenContractAction,
    @JvmField val onClearRefreshing: ClearRefreshingAction,
    @JvmField val onSetRefreshing: SetRefreshingAction,
    @JvmField val onContractClick: ContractClickAction,
    @JvmField val changedFlags: Int,
    @JvmField val defaultFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // changedFlags gets its lowest bit set before updateChangedFlags, while defaultFlags
        // passes through updateChangedFlags unchanged. The changed argument of invoke is never
        // read.
        val updatedChanged = updateChangedFlags(changedFlags or 1)
        val updatedDefaults = updateChangedFlags(defaultFlags)
        // Argument order must match WatchlistContent exactly. onRefresh and onLoadMore are both
        // ActionVector, so swapping them would still compile but would wire pull-to-refresh to
        // load-more. The composer and the two flag words come last.
        ComposeErrorHelper.WatchlistContent(
            isRefreshing,
            listState,
            onRefresh,
            loadMoreThreshold,
            onLoadMore,
            items,
            onOpenOperationDialog,
            onItemSelected,
            onOpenContract,
            onClearRefreshing,
            onSetRefreshing,
            onContractClick,
            composer,
            updatedChanged,
            updatedDefaults,
        )
    }
}
