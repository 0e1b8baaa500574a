/*
 * Edits one watchlist: a title, a reorderable list that fills the space left, a select-all/delete
 * bar, and a delete prompt. A single view model feeds all of them, and the list and drag states
 * are tied to one LazyListState. The confirming flag is shared by the bar, the prompt and its
 * confirm action.
 */
package screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.profile.ui.ClearSelectionAction
import app.trade.ui2.TradeLambda
import app.watchlist.WatchlistEditViewModel
import app.watchlist.WatchlistStringRes
import app.watchlist.ui.ReorderMoveSuspend
import app.watchlist.ui.WatchlistBodyContent
import app.watchlist.ui.WatchlistEditTitle
import app.watchlist.ui.WatchlistLoader
import com.jaltaren.am.watchlist.FinishWatchlistEditAction
import sh.calvin.reorderable.rememberReorderableLazyListState

/**
 * Editing watchlist [id] ([name]): the first commit's title (`WatchlistEditTitle`), list (`WatchlistBodyContent`: rows to
 * tick, move to the top, drag by the handle) and select-all/delete bar (`TradeLambda` case 1); the ticked symbols are
 * deleted after a prompt.
 * The server keeps the order and the removals.
 */
@Composable
fun WatchlistEditScreen(id: String, name: String, onBack: () -> Unit, model: WatchlistEditViewModel?) {
    // A passed model wins; when it is null, viewModel() supplies one from the nearest
    // ViewModelStoreOwner.
    val viewModel = model ?: viewModel<WatchlistEditViewModel>()
    // Drives the delete prompt below; it is handed to the bar and to the prompt's confirm action.
    val confirming = remember { mutableStateOf(false) }
    // Keyed on id, the loader runs once per watchlist; if id changes, the running load is
    // cancelled and started again.
    LaunchedEffect(id, WatchlistLoader(viewModel, id))
    val listState = rememberLazyListState()
    // Read here because composition locals can only be read during composition, not inside the
    // onMove callback.
    val haptic = LocalHapticFeedback.current
    // Wraps the same listState the body draws, so drag positions match the shown rows; moves go to
    // the view model with a long-press haptic.
    val reorderState = rememberReorderableLazyListState(listState,
        onMove = ReorderMoveSuspend(viewModel) { haptic.performHapticFeedback(HapticFeedbackType.LongPress) })
    Column(Modifier.fillMaxSize()) {
        WatchlistEditTitle(stringResource(WatchlistStringRes.wt_edit_watchlist), name, FinishWatchlistEditAction(onBack), viewModel)
        // weight(1f) gives the list all height the title and bar leave; zero padding, as no
        // scaffold is here.
        Box(Modifier.weight(1f)) { WatchlistBodyContent(viewModel, listState, reorderState)(PaddingValues(0.dp), currentComposer, 0) }
        TradeLambda(1, viewModel, confirming).invoke(currentComposer, 0)
    }
    // Shown only while confirming is true; dismissing or cancel just clears the flag, and deletion
    // goes only through ClearSelectionAction.
    if (confirming.value) {
        AlertDialog(
            onDismissRequest = { confirming.value = false },
            text = { Text(stringResource(WatchlistStringRes.wt_confirm_delete_items)) },
            confirmButton = {
                TextButton(onClick = ClearSelectionAction(viewModel, confirming, 1)) { Text(stringResource(WatchlistStringRes.wt_delete)) }
            },
            dismissButton = { TextButton(onClick = { confirming.value = false }) { Text(stringResource(WatchlistStringRes.wt_cancel)) } },
        )
    }
}
