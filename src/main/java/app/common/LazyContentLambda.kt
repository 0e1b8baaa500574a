/*
 * Builds a lazy list's rows in one of two modes, chosen by which constructor ran. The secondary
 * constructor stores the watchlist editor and its reorder state, and invoke then lists the
 * editor's symbols. Otherwise each index of items becomes a forex row sharing the colour and query
 * states.
 */
package app.common

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.flow.ItemFlow
import app.home.forex.ForexItemRow
import app.marketdepth.ui.SelectItemAction
import app.marketdepth.ui.TopAppearAction
import app.watchlist.WatchlistEditViewModel
import app.watchlist.ui.WatchlistSection
import kotlin.jvm.internal.Lambda

/** The public FX list's items: a [ForexItemRow] for each pair (kind 1: the watchlist editor's symbols). */
class LazyContentLambda(
    private val items: SnapshotStateList<*>, private val colorState: MutableState<Boolean>, private val queryState: MutableState<String>,
    @Suppress("unused") private val kind: Int,
) : Lambda<Unit>(1), (LazyListScope) -> Unit {
    private var editor: WatchlistEditViewModel? = null
    private var reorder: ItemFlow? = null

    /** Kind 1: the editor's symbols, each a reorderable row (`WatchlistSection`) in [state]. */
    constructor(kind: Int, viewModel: WatchlistEditViewModel, state: ItemFlow) :
        this(viewModel.watchItems, mutableStateOf(false), mutableStateOf(""), kind) { editor = viewModel; reorder = state }

    override fun invoke(scope: LazyListScope) {
        // In editor mode the keys are stock.key. A null key throws, and two equal keys break
        // LazyColumn's rule that keys are unique.
        editor?.let { model ->
            scope.itemsIndexed(model.watchItems, key = { _, stock -> stock.key!! }) { index, stock ->
                WatchlistSection(reorder!!, index, stock, SelectItemAction(model), TopAppearAction(model))
            }
            return
        }
        // Rows are made by position: with 3 items, indexes 0 to 2 each build a ForexItemRow over
        // the whole list.
        scope.items(items.size) { index -> ForexItemRow(items, colorState, queryState).invoke(this, index, currentComposer, 0) }
    }
}
