package screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.watchlist.ColumnsManageViewModel
import app.watchlist.WatchlistStringRes

/**
 * Managing the watchlist's columns: the shown ones in order (tap to hide, move up to reorder),
 * then the hidden ones (tap to show). Kept in Room's `column_info` when the screen goes away.
 */
@Composable
fun WatchlistHost(onBack: () -> Unit, model: ColumnsManageViewModel?) {
    val viewModel = model ?: viewModel<ColumnsManageViewModel>()
    val context = LocalContext.current
    Column(Modifier.fillMaxSize()) {
        TextButton(onClick = onBack) { Text(stringResource(WatchlistStringRes.wt_manage_columns)) }
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            Text(stringResource(WatchlistStringRes.wt_items_added), Modifier.padding(12.dp), style = MaterialTheme.typography.labelMedium)
            viewModel.columns.forEachIndexed { index, column ->
                Row(Modifier.fillMaxWidth().clickable { viewModel.toggleColumn(column) }.padding(12.dp)) {
                    Text(column.getLabel(context), Modifier.weight(1f))
                    if (index > 0) TextButton(onClick = { viewModel.moveColumn(index, index - 1) }) { Text("↑") }
                }
            }
            Text(stringResource(WatchlistStringRes.wt_items_can_add), Modifier.padding(12.dp), style = MaterialTheme.typography.labelMedium)
            viewModel.hiddenColumns.forEach { column ->
                Text(column.getLabel(context), Modifier.fillMaxWidth().clickable { viewModel.toggleColumn(column) }.padding(12.dp))
            }
        }
    }
}
