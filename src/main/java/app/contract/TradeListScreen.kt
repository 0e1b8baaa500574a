package app.contract

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.watchlist.WatchlistStringRes
import app.watchlist.contract.LoadState
import com.jaltaren.trading.R
import kotlinx.coroutines.flow.StateFlow

/**
 * A searchable list page of the contract pages: back, the query field and close on top; below, the
 * items found ([itemComposable] gets the item, its index and the query), "Loading" until the list is
 * first loaded, and "No data" where nothing matches.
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
) {
    val text by query.collectAsState()
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text("<", Modifier.clickable(onClick = refreshingAction).padding(8.dp))
            OutlinedTextField(
                value = text,
                onValueChange = queryChange,
                modifier = Modifier.weight(1f),
                placeholder = { Text(title) },
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = { searchAction(text) }),
            )
            Text(stringResource(WatchlistStringRes.wt_cancel), Modifier.clickable(onClick = onClose).padding(8.dp))
        }
        Box(Modifier.fillMaxSize()) {
            when {
                loadState is LoadState.Initializing ->
                    Text(stringResource(WatchlistStringRes.wt_loading), Modifier.align(Alignment.Center))
                data.isEmpty() -> Text(stringResource(R.string.no_data), Modifier.align(Alignment.Center))
                else -> Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                    data.forEachIndexed { index, item -> itemComposable(item, index, text) }
                }
            }
        }
    }
}
