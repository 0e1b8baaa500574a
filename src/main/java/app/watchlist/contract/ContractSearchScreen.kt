/*
 * Lays out a contract search screen as a Scaffold and provides a compact outlined icon button.
 * ContractSearchContent routes its inputs: only the dismiss action goes to the top bar, while the
 * lists, the load state, the other four callbacks and the Scaffold's inner padding go to the body.
 */
package app.watchlist.contract

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.watchlist.bean.CategoryBean
import app.watchlist.bean.TradableProductBean
import com.jaltaren.am.watchlist.contract.ActivityDismissAction
import com.jaltaren.am.watchlist.contract.CategoryNavigator
import com.jaltaren.am.watchlist.contract.ContractTypeNavigator
import com.jaltaren.am.watchlist.contract.GoToSearchAction
import com.jaltaren.am.watchlist.contract.SubmitSymbolAction

@Composable
fun ContractSearchContent(
    pinnedItems: List<TradableProductBean>,
    filteredItems: List<CategoryBean>,
    uiState: LoadState,
    onAddClick: SubmitSymbolAction,
    onAddToWatchlist: ActivityDismissAction,
    onPinnedClick: ContractTypeNavigator,
    onView: CategoryNavigator,
    onMore: GoToSearchAction
) {
    // The content lambda gets padding sized to the top bar, and the body receives it so it can
    // keep its content from being drawn underneath that bar.
    Scaffold(
        topBar = {
            ContractSearchBar(
                onAddToWatchlist = onAddToWatchlist
            )
        },
        content = { paddingValues ->
            WatchlistBodyContent(
                pinnedItems = pinnedItems,
                filteredItems = filteredItems,
                uiState = uiState,
                onAddClick = onAddClick,
                onPinnedClick = onPinnedClick,
                onView = onView,
                onMore = onMore,
                paddingValues = paddingValues
            )
        }
    )
}

/**
 * Renders a button with an icon placed before a text label, and passes clicks straight to onClick.
 */
@Composable
fun ContractSearchItem(
    iconRes: Int,
    label: String,
    onClick: () -> Unit,
) {
    // defaultMinSize only sets a 32dp minimum height, so taller content can still grow the button.
    // The border reuses the onBackground colour at 24% alpha, which makes it a fainter match for
    // the text.
    OutlinedButton(
        onClick = onClick,
        modifier = Modifier.defaultMinSize(minHeight = 32.dp),
        shape = MaterialTheme.shapes.small,
        colors = ButtonDefaults.outlinedButtonColors(contentColor = MaterialTheme.colorScheme.onBackground),
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.onBackground.copy(alpha = 0.24f)),
        contentPadding = PaddingValues(horizontal = 12.dp)
    ) {
        // With contentDescription set to null, accessibility services read only the label, so the
        // icon stays decorative.
        Icon(painter = painterResource(id = iconRes), contentDescription = null)
        Text(text = label)
    }
}
