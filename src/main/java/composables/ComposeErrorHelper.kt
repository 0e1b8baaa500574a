/*
 * Forwarding helpers. Two names lead to one missing-applier report, and watchlistItem passes its
 * arguments on to screen.ComposeErrorHelper.WatchlistContent.
 */
package composables

import androidx.compose.runtime.Composer
import app.column.ColumnEntity
import app.watchlist.ui.UiState
import com.jaltaren.am.watchlist.ClearRefreshingAction
import com.jaltaren.am.watchlist.ContractClickAction
import com.jaltaren.am.watchlist.ItemSelectedAction
import com.jaltaren.am.watchlist.OpenContractAction
import com.jaltaren.am.watchlist.OpenOperationDialogAction
import com.jaltaren.am.watchlist.SetRefreshingAction

/** The tab's content under the name `WatchlistItemContent` restarts: [screen.ComposeErrorHelper.WatchlistContent], not landscape. */
object ComposeErrorHelper {
    /**
     * Delegates to support.ComposeErrorHelper.reportMissingApplier; composeRuntimeError below
     * reaches the same call.
     */
    fun invalidApplier() = support.ComposeErrorHelper.reportMissingApplier()

    /** The same where the lowered column (the chart panel's) finds no applier. */
    fun composeRuntimeError() = invalidApplier()

    /**
     * The handlers are reordered on the way: onSwitch and onAddContract move ahead of the two
     * retry handlers. If WatchlistContent's parameter order changes, this call must change with
     * it. changed and default pass through untouched.
     */
    fun watchlistItem(
        uiState: UiState, names: List<*>, selected: Int, stocks: List<*>, columns: List<ColumnEntity>,
        onOperations: OpenOperationDialogAction, onRetryLists: ClearRefreshingAction, onRetryItems: SetRefreshingAction,
        onSwitch: ItemSelectedAction, onAddContract: OpenContractAction, onItemClick: ContractClickAction,
        composer: Composer, changed: Int, default: Int,
    ) = screen.ComposeErrorHelper.WatchlistContent(false, uiState, names, selected, stocks, columns, onOperations, onSwitch,
        onAddContract, onRetryLists, onRetryItems, onItemClick, composer, changed, default)
}
