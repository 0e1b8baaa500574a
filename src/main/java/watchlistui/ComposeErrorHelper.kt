package watchlistui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.FragmentManager
import app.column.ColumnEntity
import app.model2.PmpStock
import app.watchlist.ui.InnerPaddingContent
import app.watchlist.ui.LoadState
import app.watchlist.ui.TopAppBarLambda
import app.watchlist.ui.UiState
import app.watchlist.ui.WatchlistLambdas2
import com.jaltaren.am.watchlist.ClearRefreshingAction
import com.jaltaren.am.watchlist.ContractClickAction
import com.jaltaren.am.watchlist.ItemSelectedAction
import com.jaltaren.am.watchlist.OpenContractAction
import com.jaltaren.am.watchlist.OpenOperationDialogAction
import com.jaltaren.am.watchlist.SetRefreshingAction
import com.jaltaren.am.watchlist.WatchlistFragment

/** The watchlist tab's content as `WatchlistFragment` shows it. */
object ComposeErrorHelper {

    /**
     * The first commit's tab: its title, demo badge and operations button (`TopAppBarLambda`) over its content
     * (`InnerPaddingContent`: the lists as tabs, the chosen list [listDataMap]'s columns and rows, the add row, the load
     * states), with the action classes of the fragment this view belongs to; the callbacks are those same actions.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNUSED_PARAMETER")
    @Composable
    fun WatchlistContent(
        landscapeMode: Boolean,
        uiState: UiState,
        selectedItems: List<String>,
        listDataMap: Int,
        watchItems: List<PmpStock>,
        columns: List<ColumnEntity>,
        onOperations: () -> Unit,
        onRetryLists: () -> Unit,
        onRetryItems: () -> Unit,
        onSwitch: (Int) -> Unit,
        onAddContract: () -> Unit,
        onItemClick: (Int) -> Unit,
    ) {
        val fragment = FragmentManager.findFragment<WatchlistFragment>(LocalView.current)
        val state = when (uiState) {
            UiState.Initial, UiState.Loading -> LoadState.Loading
            UiState.Error -> LoadState.ListFail
            UiState.Empty -> LoadState.ItemFail
            UiState.Ready -> LoadState.Normal
        }
        Scaffold(topBar = {
            TopAppBar(
                { WatchlistLambdas2.titleContent(currentComposer, 0) },
                navigationIcon = { WatchlistLambdas2.previewContent(currentComposer, 0) },
                actions = { TopAppBarLambda(OpenOperationDialogAction(fragment))(this, currentComposer, 0) },
            )
        }) { padding ->
            InnerPaddingContent(
                state, selectedItems, listDataMap, watchItems, columns.map { it.tag }, ClearRefreshingAction(fragment),
                SetRefreshingAction(fragment), ItemSelectedAction(fragment), OpenContractAction(fragment), ContractClickAction(fragment),
            )(padding, currentComposer, 0)
        }
    }
}
