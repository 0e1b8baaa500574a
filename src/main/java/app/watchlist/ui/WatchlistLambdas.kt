/*
 * Holds the fixed slots of the columns screen: the top bar title and the two section headers, each
 * reading its text from the watchlist string resources.
 */
package app.watchlist.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.watchlist.WatchlistStringRes

internal object WatchlistLambdas {
    /**
     * Has no LazyItemScope receiver because it fills TopAppBar's title slot, not a list item.
     */
    val manageColumnsLambda: @Composable () -> Unit = {
        Text(text = stringResource(WatchlistStringRes.wt_manage_columns))
    }

    val itemsAddedLambda: @Composable LazyItemScope.() -> Unit = {
        WatchlistTitle(text = stringResource(WatchlistStringRes.wt_items_added))
    }

    val itemsCanAddLambda: @Composable LazyItemScope.() -> Unit = {
        WatchlistTitle(text = stringResource(WatchlistStringRes.wt_items_can_add))
    }
}
