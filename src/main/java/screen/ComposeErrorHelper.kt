package screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.column.ColumnEntity
import app.model2.PmpStock
import app.watchlist.ui.UiState
import com.jaltaren.am.watchlist.ClearRefreshingAction
import com.jaltaren.am.watchlist.ContractClickAction
import com.jaltaren.am.watchlist.ItemSelectedAction
import com.jaltaren.am.watchlist.OpenContractAction
import com.jaltaren.am.watchlist.OpenOperationDialogAction
import com.jaltaren.am.watchlist.SetRefreshingAction

/** The runtime's error for a node emitted outside a UI applier, as the watchlist's lowered screens call it. */
object ComposeErrorHelper {
    fun invalidApplier() = support.ComposeErrorHelper.reportMissingApplier()

    /**
     * Lowered `WatchlistContent(...)` (`WatchlistContentLambda`): the tab's content, [watchlistui.ComposeErrorHelper.WatchlistContent],
     * with the fragment's actions (the operations menu, switch, add, the two retries, a symbol's menu).
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun WatchlistContent(
        landscapeMode: Boolean, uiState: UiState, names: List<*>, selected: Int, stocks: List<*>, columns: List<ColumnEntity>,
        onOperations: OpenOperationDialogAction, onSwitch: ItemSelectedAction, onAddContract: OpenContractAction,
        onRetryLists: ClearRefreshingAction, onRetryItems: SetRefreshingAction, onItemClick: ContractClickAction,
        composer: Composer, changed: Int, default: Int,
    ) {
        val block: @Composable () -> Unit = {
            watchlistui.ComposeErrorHelper.WatchlistContent(landscapeMode, uiState, names as List<String>, selected, stocks as List<PmpStock>,
                columns, onOperations, onRetryLists, onRetryItems, onSwitch, onAddContract, onItemClick)
        }
        (block as (Composer, Int) -> Unit)(composer, 0)
    }
}
