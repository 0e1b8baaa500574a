package catalog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.watchlist.WatchlistStringRes
import app.watchlist.bean.CategoryBean
import app.watchlist.bean.TradableProductBean
import app.watchlist.contract.LoadState

/**
 * The first page of adding symbols: close and the search field on top (a tap opens the search
 * page), the product types the account trades and the watchlist categories, each a button.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ContractSearchContent(
    productTypes: List<TradableProductBean>,
    categories: List<CategoryBean>,
    loadState: State<LoadState>,
    onRetry: () -> Unit,
    onClose: () -> Unit,
    onProductClick: (TradableProductBean) -> Unit,
    onCategoryClick: (CategoryBean) -> Unit,
    onSearch: () -> Unit,
) {
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(WatchlistStringRes.wt_add_symbol), Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
            TextButton(onClick = onClose) { Text(stringResource(WatchlistStringRes.wt_cancel)) }
        }
        Text(
            stringResource(WatchlistStringRes.wt_all_product),
            Modifier.fillMaxWidth().clickable(onClick = onSearch).padding(vertical = 12.dp),
        )
        when (loadState.value) {
            LoadState.Initializing, LoadState.Loading -> Text(stringResource(WatchlistStringRes.wt_loading))
            LoadState.Error -> TextButton(onClick = onRetry) { Text(stringResource(WatchlistStringRes.wt_retry)) }
            LoadState.Finished -> Unit
        }
        if (productTypes.isNotEmpty()) {
            Text(stringResource(WatchlistStringRes.wt_product_type), Modifier.padding(vertical = 8.dp))
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                productTypes.forEach { OutlinedButton(onClick = { onProductClick(it) }) { Text(it.typeName) } }
            }
        }
        if (categories.isNotEmpty()) {
            Text(stringResource(WatchlistStringRes.wt_category), Modifier.padding(vertical = 8.dp))
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                categories.forEach { OutlinedButton(onClick = { onCategoryClick(it) }) { Text(it.categoryName) } }
            }
        }
    }
}

/** One row of a contract list: [title] over [subtitle]; [value] is the query the list was found by. */
@Composable
fun TradeInfoCard(title: String, subtitle: String?, value: String? = null, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 10.dp)) {
        Text(title, style = MaterialTheme.typography.bodyMedium)
        if (subtitle != null) Text(subtitle, style = MaterialTheme.typography.bodySmall)
    }
}

/** One series of a list: its code and name, and whether the watchlist has it (a tap adds or removes it). */
@Composable
fun TradeItemRow(tradeCode: String, displayName: String, added: Boolean, onClick: () -> Unit, query: String) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(tradeCode, style = MaterialTheme.typography.bodyMedium)
            Text(displayName, style = MaterialTheme.typography.bodySmall)
        }
        FavoriteToggle(added, onClick)
    }
}

/** Whether the watchlist has a contract ("\u2713") or not ("+"); a tap adds or removes it. */
@Composable
fun FavoriteToggle(favorite: Boolean, onClick: () -> Unit) =
    Text(if (favorite) "\u2713" else "+", Modifier.clickable(onClick = onClick).padding(8.dp))
