/*
 * Draws the watchlist editor's top bar and adds two plain functions that take an explicit composer
 * and changed int, for callers that hold those values. Each of them wraps the composable call in a
 * composable lambda, casts it to (Composer, Int) -> Unit and invokes it with the given composer
 * and 0. The incoming changed flags are therefore never used.
 */
package app.watchlist.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.watchlist.WatchlistEditViewModel
import com.jaltaren.am.watchlist.ClearRefreshingAction
import com.jaltaren.am.watchlist.FinishWatchlistEditAction
import com.jaltaren.am.watchlist.SetRefreshingAction

// The names `DispatchLambda` restarts, written from its calls.

/** The editor's top bar: back, [title] over the list's [name]; a progress while the editor's request runs. */
@Composable
@JvmName("WatchlistEditTitleContent") // the lowered form below has the compiled signature
fun WatchlistEditTitle(title: String, name: String, onBack: FinishWatchlistEditAction, viewModel: WatchlistEditViewModel) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
        // Weight 1f gives the title column all the width left after the back button and any
        // progress, which keeps the progress at the far end.
        Column(Modifier.weight(1f)) {
            Text(title, style = MaterialTheme.typography.titleMedium)
            Text(name, style = MaterialTheme.typography.bodySmall)
        }
        // Reads refreshingState.value while composing, so the 20 dp progress appears only while
        // that value is true.
        if (viewModel.refreshingState.value) CircularProgressIndicator(Modifier.size(20.dp))
    }
}

/** Lowered `WatchlistEditTitle(...)`. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun WatchlistEditTitle(title: String, name: String, onBack: FinishWatchlistEditAction, viewModel: WatchlistEditViewModel, composer: Composer, changed: Int) {
    val block: @Composable () -> Unit = { WatchlistEditTitle(title, name, onBack, viewModel) }
    (block as (Composer, Int) -> Unit)(composer, 0)
}

/** Lowered `WatchlistStateContent(...)` (in a column of its own; [content] gets its scope). */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun WatchlistStateContent(uiState: LoadState, content: ComposableLambda, onClearRefreshing: ClearRefreshingAction,
                          onSetRefreshing: SetRefreshingAction, composer: Composer, changed: Int) {
    // The Column supplies the ColumnScope that content is invoked with, as its first argument,
    // together with the current composer and 0.
    val block: @Composable () -> Unit = {
        Column { WatchlistStateContent(uiState, { content.invoke(this, currentComposer, 0) }, onClearRefreshing, onSetRefreshing) }
    }
    (block as (Composer, Int) -> Unit)(composer, 0)
}
