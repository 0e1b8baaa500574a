package watchlistui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.column.ColumnEntity
import app.instrument.getDisplayValue
import app.model2.PmpStock
import app.watchlist.WatchlistStringRes
import app.watchlist.ui.LimitIndicator
import app.watchlist.ui.UiState

/** The watchlist tab's content as `WatchlistFragment` shows it. */
object ComposeErrorHelper {

    /**
     * The watchlists as tabs ([selectedItems], the chosen one at [listDataMap]), the chosen columns'
     * titles, and the list's items with their live values; the states' messages with a retry.
     */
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
        val context = LocalContext.current
        val scroll = rememberScrollState()
        Column(Modifier.fillMaxSize()) {
            Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                selectedItems.forEachIndexed { index, name ->
                    watchlisttabs.TabItems.TabItem(name, index == listDataMap, { onSwitch(index) })
                }
                if (selectedItems.isNotEmpty()) {
                    TextButton(onClick = onOperations) { Text(stringResource(WatchlistStringRes.wt_edit)) }
                }
            }
            when (uiState) {
                UiState.Loading, UiState.Initial -> Message(stringResource(WatchlistStringRes.wt_loading), null, onRetryLists)
                UiState.Error -> Message(stringResource(WatchlistStringRes.wt_request_failed), stringResource(WatchlistStringRes.wt_retry), onRetryLists)
                UiState.Empty -> Message(stringResource(WatchlistStringRes.wt_no_watchlist), stringResource(WatchlistStringRes.wt_retry), onRetryLists)
                UiState.Ready -> {
                    Row(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp)) {
                        Text("", Modifier.width(140.dp))
                        Row(Modifier.horizontalScroll(scroll)) {
                            columns.forEach { Cell(it.getLabel(context)) }
                        }
                    }
                    HorizontalDivider()
                    // a list holds few symbols (the server's limit): all rows are composed
                    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                        watchItems.forEachIndexed { index, stock ->
                            Row(
                                Modifier.fillMaxWidth().clickable { onItemClick(index) }
                                    .padding(horizontal = 12.dp, vertical = 8.dp)
                            ) {
                                Text(stock.displayName, Modifier.width(140.dp), maxLines = 2, style = MaterialTheme.typography.bodyMedium)
                                Row(Modifier.horizontalScroll(scroll)) {
                                    columns.forEach { Cell(stock.getDisplayValue(it.tag)) }
                                }
                            }
                        }
                        LimitIndicator(watchItems.size, onAddContract) // the first commit's add row, as its lowered list ends
                    }
                }
            }
        }
    }

    @Composable
    private fun Cell(text: String) {
        Text(text, Modifier.width(96.dp), textAlign = TextAlign.End, maxLines = 1, style = MaterialTheme.typography.bodyMedium)
    }

    @Composable
    private fun Message(text: String?, action: String?, onClick: () -> Unit) {
        Column(Modifier.fillMaxWidth().padding(24.dp)) {
            if (text != null) Text(text)
            if (action != null) TextButton(onClick = onClick) { Text(action) }
        }
    }
}
