/*
 * Supplies two fixed lazy-list item bodies: a dimmed 13sp message taken from the watchlist string
 * resources, and a 16dp blank gap.
 */
package app.watchlist.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.dialog.AppText as DialogText
import app.watchlist.WatchlistStringRes

internal object EmptyStateLambdas {

    /**
     * As object properties these lambdas are single instances, so each item(content = ...) call
     * gets the same lambda on every composition.
     */
    val emptyWatchlistLambda: @Composable LazyItemScope.() -> Unit = {
        DialogText(
            text = stringResource(WatchlistStringRes.wt_your_watchlist_empty),
            fontSize = 13.sp,
            alpha = 0.7f,
        )
    }

    val spacerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(16.dp))
    }
}
