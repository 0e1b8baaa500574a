package app.contract

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.watchlist.WatchlistStringRes
import app.watchlist.bean.ContractSeriesBean
import app.watchlist.contract.LoadState
import com.jaltaren.trading.R
import kotlinx.coroutines.flow.StateFlow

/**
 * A list page of the contract pages: back, the query field (or the title where the page has no
 * query) and close on top; below, the items ([itemComposable] gets the item, its index and the
 * query), "Loading" until the list is first loaded, and "No data" where nothing matches.
 */
@Composable
fun <T> TradeListScreen(
    title: String,
    data: List<T>,
    loadState: LoadState,
    refreshingAction: () -> Unit,
    searchAction: (String) -> Unit,
    query: StateFlow<String>,
    onClose: () -> Unit,
    queryChange: (String) -> Unit,
    itemComposable: @Composable (T, Int, String) -> Unit,
) = TradeListPage(title, data, loadState, refreshingAction, searchAction, query.collectAsState().value, onClose, queryChange, itemComposable)

/** A list page without a query (exchanges): [searchAction] loads the list again. */
@Composable
fun <T> TradeListScreen(
    title: String,
    data: List<T>,
    loadState: State<LoadState>,
    refreshingAction: () -> Unit,
    searchAction: (String) -> Unit,
    onClose: () -> Unit,
    itemComposable: @Composable (T, Int, String) -> Unit,
) = TradeListPage(title, data, loadState.value, refreshingAction, searchAction, null, onClose, null, itemComposable)

/** The series of an instrument or exchange, filtered by [search] as the user types. */
@Composable
fun TradeListScreen(
    platform: String,
    loadState: LoadState,
    filteredSeries: List<ContractSeriesBean>,
    search: String,
    onSearch: (String) -> Unit,
    hideKeyboard: () -> Unit,
    refreshData: () -> Unit,
    loadData: () -> Unit,
    listItem: () -> @Composable (ContractSeriesBean, Int, String) -> Unit,
) = TradeListPage(platform, filteredSeries, loadState, refreshData, { loadData() }, search, hideKeyboard, onSearch, listItem())

/** A list page without a query whose items are lowered composables (the CFD types): [loadData] loads the list again. */
@Composable
fun <T> TradeListScreen(
    title: String,
    data: List<T>,
    loadState: State<LoadState>,
    refreshingAction: () -> Unit,
    loadData: () -> Unit,
    onHideKeyboard: () -> Unit,
    itemContent: () -> (T, Int, String, Composer, Int) -> Unit,
) = TradeListPage(title, data, loadState.value, refreshingAction, { loadData() }, null, onHideKeyboard, null, lowered(itemContent()))

/** A list page with a query the view model keeps as a plain value (instruments). */
@Composable
fun <T> TradeListScreen(
    title: String,
    data: List<T>,
    loadState: State<LoadState>,
    refreshingAction: () -> Unit,
    searchAction: (String) -> Unit,
    query: String,
    onClose: () -> Unit,
    queryChange: (String) -> Unit,
    itemComposable: @Composable (T, Int, String) -> Unit,
) = TradeListPage(title, data, loadState.value, refreshingAction, searchAction, query, onClose, queryChange, itemComposable)

/** The symbols of a category, filtered by [search], under [titleContent] (add all); the items are lowered composables. */
@Composable
fun <T> TradeListScreen(
    platform: String,
    loadState: LoadState,
    filteredSeries: List<T>,
    search: String,
    onSearch: (String) -> Unit,
    hideKeyboard: () -> Unit,
    refreshData: () -> Unit,
    loadData: () -> Unit,
    titleContent: () -> (Composer, Int) -> Unit,
    listItem: () -> (T, Int, String, Composer, Int) -> Unit,
) = TradeListPage(platform, filteredSeries, loadState, refreshData, { loadData() }, search, hideKeyboard, onSearch, lowered(listItem())) {
    titleContent()(currentComposer, 0)
}

private fun <T> lowered(item: (T, Int, String, Composer, Int) -> Unit): @Composable (T, Int, String) -> Unit =
    { t, index, query -> item(t, index, query, currentComposer, 0) }

@Composable
private fun <T> TradeListPage(
    title: String,
    data: List<T>,
    loadState: LoadState,
    onBack: () -> Unit,
    onSearch: (String) -> Unit,
    text: String?,
    onClose: () -> Unit,
    onQueryChange: ((String) -> Unit)?,
    itemComposable: @Composable (T, Int, String) -> Unit,
    header: @Composable () -> Unit = {},
) {
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text("<", Modifier.clickable(onClick = onBack).padding(8.dp))
            if (text != null && onQueryChange != null) {
                OutlinedTextField(
                    value = text,
                    onValueChange = onQueryChange,
                    modifier = Modifier.weight(1f),
                    placeholder = { Text(title) },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(onSearch = { onSearch(text) }),
                )
            } else {
                Text(title, Modifier.weight(1f))
            }
            Text(stringResource(WatchlistStringRes.wt_cancel), Modifier.clickable(onClick = onClose).padding(8.dp))
        }
        header()
        Box(Modifier.fillMaxSize()) {
            when {
                loadState is LoadState.Initializing ->
                    Text(stringResource(WatchlistStringRes.wt_loading), Modifier.align(Alignment.Center))
                loadState is LoadState.Error && data.isEmpty() ->
                    Text(stringResource(WatchlistStringRes.wt_retry), Modifier.align(Alignment.Center).clickable { onSearch(text.orEmpty()) })
                data.isEmpty() -> Text(stringResource(R.string.no_data), Modifier.align(Alignment.Center))
                else -> Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                    data.forEachIndexed { index, item -> itemComposable(item, index, text.orEmpty()) }
                }
            }
        }
    }
}
