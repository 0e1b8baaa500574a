package screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.pmp.PMPManager2
import app.watchlist.WatchlistDeleteCoroutine
import app.watchlist.WatchlistEditViewModel
import app.watchlist.WatchlistStringRes
import app.watchlist.bean.StockEditBean
import kotlinx.coroutines.launch

/**
 * Editing watchlist [id] ([name]): its symbols in order; move one up to reorder it, tick symbols
 * and delete them. The server keeps the order and the removals.
 */
@Composable
fun WatchlistEditScreen(id: String, name: String, onBack: () -> Unit, model: WatchlistEditViewModel?) {
    val viewModel = model ?: viewModel<WatchlistEditViewModel>()
    val scope = rememberCoroutineScope()
    LaunchedEffect(id) {
        viewModel.load(id, PMPManager2.instance.getCachedList(id).orEmpty().map {
            StockEditBean(it.seriesCode, it.instrumentCode, it.displayName, it.tradeCode, it.active, null)
        })
    }
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth()) {
            TextButton(onClick = onBack) { Text(name) }
            TextButton(onClick = {
                scope.launch { WatchlistDeleteCoroutine(viewModel, ArrayList(viewModel.watchItems.filter { it.isEnabled() })).run() }
            }) { Text(stringResource(WatchlistStringRes.wt_delete)) }
        }
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            viewModel.watchItems.forEachIndexed { index, item ->
                Row(Modifier.fillMaxWidth().padding(horizontal = 12.dp)) {
                    Checkbox(checked = item.lazyFlag.value, onCheckedChange = { item.lazyFlag.value = it })
                    Text(item.stockName, Modifier.weight(1f).padding(top = 12.dp))
                    if (index > 0) TextButton(onClick = { viewModel.moveItem(index, index - 1) }) { Text("↑") }
                }
            }
        }
    }
}
