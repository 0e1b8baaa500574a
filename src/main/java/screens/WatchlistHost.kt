package screens

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import app.watchlist.ColumnsManageViewModel

/** The columns screen (`app.watchlist.ui.WatchlistHost`) as `ColumnsManageContent` calls it: no model given is the screen's own. */
@Composable
fun WatchlistHost(onBack: () -> Unit, model: ColumnsManageViewModel?) =
    app.watchlist.ui.WatchlistHost(onBack, model ?: viewModel())
