package app.watchlist.dialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.watchlist.WatchlistStringRes

/** A symbol's actions in `ContractActionDialog`, with their labels. */
enum class ContractAction(val label: Int) {
    Trade(WatchlistStringRes.wt_place_order),
    MarketDepth(WatchlistStringRes.wt_market_depth),
    Chart(WatchlistStringRes.wt_chart),
    Spec(WatchlistStringRes.wt_contract_spec),
    Edit(WatchlistStringRes.wt_edit_watchlist),
    Delete(WatchlistStringRes.wt_delete),
    PriceAlert(WatchlistStringRes.wt_set_price_alert),
}

/** The symbol's name over its [actions]; a tap runs one, [onDismiss] closes without. */
@Composable
fun WatchlistItems(title: String, actions: List<ContractAction>, onItemClick: (ContractAction) -> Unit, onDismiss: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Text(title, Modifier.padding(16.dp), style = MaterialTheme.typography.titleMedium)
        actions.forEach { action ->
            HorizontalDivider()
            Text(stringResource(action.label), Modifier.fillMaxWidth().clickable { onItemClick(action) }.padding(16.dp))
        }
        HorizontalDivider()
        Text(stringResource(WatchlistStringRes.wt_cancel), Modifier.fillMaxWidth().clickable(onClick = onDismiss).padding(16.dp))
    }
}
