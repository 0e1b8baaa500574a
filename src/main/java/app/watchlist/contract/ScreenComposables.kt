/*
 * Provides one composable lambda, held on a singleton, that shows the wt_add_symbol string
 * resource as plain Text.
 */
package app.watchlist.contract

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.watchlist.WatchlistStringRes

object ScreenComposables {

    val screenContentLambda: @Composable () -> Unit = {
        Text(text = stringResource(WatchlistStringRes.wt_add_symbol))
    }
}
