package app.contract

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import app.watchlist.contract.LoadState
import app.watchlist.contract.TradeListScreen
import app.watchlist.contract.lowered
import app.watchlist.contract.rows
import kotlinx.coroutines.flow.StateFlow

// The list pages' calls of the first commit's list page ([app.watchlist.contract.TradeListScreen]): back
// ([refreshingAction]), retry, the query and close ([onClose]) by the names each page uses.

/** The search page: [query] seeds the field, [queryChange] gets each edit. */
@Composable
fun <T> TradeListScreen(
    title: String, data: List<T>, loadState: LoadState, refreshingAction: () -> Unit, searchAction: (String) -> Unit,
    query: StateFlow<String>, onClose: () -> Unit, queryChange: (String) -> Unit, itemComposable: @Composable (T, Int, String) -> Unit,
) = query.collectAsState().value.let { text ->
    TradeListScreen(title, data, loadState, refreshingAction, { searchAction(text) }, text, onClose, null, queryChange, null, rows(data, itemComposable))
}

/** A list page without a query (exchanges, option months, spread strategies). */
@Composable
fun <T> TradeListScreen(
    title: String, data: List<T>, loadState: State<LoadState>, refreshingAction: () -> Unit, searchAction: (String) -> Unit,
    onClose: () -> Unit, itemComposable: @Composable (T, Int, String) -> Unit,
) = TradeListScreen(title, data, loadState.value, refreshingAction, { searchAction("") }, null, onClose, null, null, null, rows(data, itemComposable))

/** A list page without a query whose rows are lowered (the CFD types). */
@Composable
fun <T> TradeListScreen(
    title: String, data: List<T>, loadState: State<LoadState>, refreshingAction: () -> Unit, loadData: () -> Unit,
    onHideKeyboard: () -> Unit, itemContent: () -> (T, Int, String, Composer, Int) -> Unit,
) = TradeListScreen(title, data, loadState.value, refreshingAction, loadData, null, onHideKeyboard, null, null, null, rows(data, lowered(itemContent())))

/** A list page with a query the view model keeps as a plain value (instruments). */
@Composable
fun <T> TradeListScreen(
    title: String, data: List<T>, loadState: State<LoadState>, refreshingAction: () -> Unit, searchAction: (String) -> Unit,
    query: String, onClose: () -> Unit, queryChange: (String) -> Unit, itemComposable: @Composable (T, Int, String) -> Unit,
) = TradeListScreen(title, data, loadState.value, refreshingAction, { searchAction(query) }, query, onClose, null, queryChange, null, rows(data, itemComposable))
