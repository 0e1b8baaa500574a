/*
 * Builds the column management screen: WatchlistHost sets up a scaffold and a LazyColumn whose
 * contents come from columnsList, fed by the view model's addedColumns and availableColumns flows.
 * Added columns are drawn by MenuSection, which wraps WatchlistItemList in a ReorderableItem with
 * a drag handle. Available columns use WatchlistItemList directly. Tapping a row in either section
 * calls toggleColumn. Drag moves go through ColumnReorder, and one listState is shared by the
 * LazyColumn and the reorderable state.
 */
package app.watchlist.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.column.ColumnEntity
import app.ui.dialog.AppText as DialogText
import app.watchlist.ColumnsManageViewModel
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState
import sh.calvin.reorderable.rememberReorderableLazyListState

@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
internal fun WatchlistHost(
    onBack: () -> Unit,
    viewModel: ColumnsManageViewModel = viewModel(),
) {
    // Used only by the move callback below; MenuSection reads its own instance for drag starts.
    val haptic = LocalHapticFeedback.current
    // The reorderable state follows the list layout through this object, so the LazyColumn must be
    // given this same instance.
    val listState = rememberLazyListState()
    // The result is called with the source and target of each move the reorderable state reports;
    // the lambda plays a long-press haptic.
    val reorder = ColumnReorder(viewModel) { haptic.performHapticFeedback(HapticFeedbackType.LongPress) }
    // Positions count every list entry, headers included; with two added columns, the header is 0,
    // the columns are 1 and 2, and the second header is 3.
    val reorderableState = rememberReorderableLazyListState(listState) { from, to -> reorder(from, to) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = WatchlistLambdas.manageColumnsLambda,
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
            )
        },
    ) { paddingValues ->
        val addedColumns by viewModel.addedColumns.collectAsStateWithLifecycle()
        // Each new list value recomposes this content and rebuilds the list; collection stops
        // while the lifecycle is below started.
        val availableColumns by viewModel.availableColumns.collectAsStateWithLifecycle()

        // The scaffold padding keeps the first rows out from under the top bar.
        LazyColumn(
            modifier = Modifier.padding(paddingValues),
            state = listState,
        ) { columnsList(viewModel, addedColumns, availableColumns, reorderableState) }
    }
}

/** The columns screen's list: the shown columns (dragged by their handle in [reorderableState]), then the others. */
@OptIn(ExperimentalFoundationApi::class)
internal fun LazyListScope.columnsList(
    viewModel: ColumnsManageViewModel, addedColumns: List<ColumnEntity>, availableColumns: List<ColumnEntity>, reorderableState: ReorderableLazyListState,
) {
            // The header stays pinned while its section scrolls, and it is shown even when the
            // section is empty.
            stickyHeader(content = WatchlistLambdas.itemsAddedLambda)
            // When nothing is added, the message stands in for the rows, so the section never
            // collapses to a bare header.
            if (addedColumns.isEmpty()) {
                item(content = EmptyStateLambdas.emptyWatchlistLambda)
            }
            // Keys must be unique across the whole LazyColumn, so the same id in both lists
            // throws. The same id is passed to MenuSection so its ReorderableItem matches this
            // entry.
            items(addedColumns, key = { it.id }) { column ->
                MenuSection(
                    state = reorderableState,
                    config = column,
                    key = column.id,
                    actions = ColumnItemActions(onRemove = viewModel::toggleColumn),
                )
            }
            stickyHeader(content = WatchlistLambdas.itemsCanAddLambda)
            // These rows have no drag handle; tapping one calls the same toggleColumn used for
            // removal above.
            items(availableColumns, key = { it.id }) { column ->
                WatchlistItemList(config = column, onClick = viewModel::toggleColumn)
            }
            // Leaves 16dp of space after the last available column.
            item(content = EmptyStateLambdas.spacerLambda)
}

// Section header shown above each group of columns.
@Composable
internal fun WatchlistTitle(text: String) {
    // The opaque background lets the pinned header cover rows scrolling beneath it.
    Box(
        modifier = Modifier
            .heightIn(min = 35.dp)
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.background)
            .padding(start = 20.dp),
        contentAlignment = Alignment.CenterStart,
    ) {
        DialogText(
            text = text,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Row with the column name at the start and an optional trailing slot at the end; a tap anywhere
 * passes config to onClick.
 */
@Composable
internal fun WatchlistItemList(
    config: ColumnEntity,
    onClick: (ColumnEntity) -> Unit,
    modifier: Modifier = Modifier,
    trailing: (@Composable () -> Unit)? = null,
) {
    // Padding comes after height, so the 48dp includes 12dp on each side, leaving 24dp for
    // content.
    ConstraintLayout(
        modifier = modifier
            .background(MaterialTheme.colorScheme.background)
            .clickable { onClick(config) }
            .fillMaxWidth()
            .height(48.dp)
            .padding(12.dp)
    ) {
        val (title, action) = createRefs()
        DialogText(
            text = config.name,
            modifier = Modifier.constrainAs(title) {
                start.linkTo(parent.start)
                centerVerticallyTo(parent)
            },
        )
        // The box is laid out even when trailing is null; it then stays empty.
        Box(
            modifier = Modifier.constrainAs(action) {
                end.linkTo(parent.end)
                centerVerticallyTo(parent)
            },
        ) {
            trailing?.invoke()
        }
    }
}

/**
 * Wraps an added column's row so it can be dragged; a tap on the row still goes to onRemove.
 */
@Composable
internal fun LazyItemScope.MenuSection(
    state: ReorderableLazyListState,
    config: ColumnEntity,
    key: String,
    actions: ColumnItemActions,
) {
    val haptic = LocalHapticFeedback.current

    // This key must equal the LazyColumn item key, or the reorderable state cannot find this item.
    ReorderableItem(state, key = key) {
        // draggableHandle below is only reachable inside the ReorderableItem scope, so drags start
        // from the icon alone, with a haptic on drag start.
        WatchlistItemList(
            config = config,
            onClick = actions.onRemove,
            trailing = {
                Icon(
                    imageVector = Icons.Default.Menu,
                    contentDescription = null,
                    modifier = Modifier.draggableHandle(
                        onDragStarted = { haptic.performHapticFeedback(HapticFeedbackType.LongPress) },
                    ),
                )
            },
        )
    }
}
