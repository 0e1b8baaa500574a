/*
 * Builds the contents of a lazy list: one row for each element of items, followed by a single
 * trailing item chosen by isEditable. Each row is drawn by WatchlistItemLambda wrapped in
 * composableLambdaInstance, and each row's content type comes from a WatchlistContentType built
 * over the same items.
 */
package app.watchlist.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.unit.Dp
import app.actions.ItemActions
import app.collection.WatchlistItems
import app.content.WatchlistContentType
import app.model.WatchlistEntry
import com.jaltaren.am.watchlist.ContractClickAction
import kotlin.jvm.internal.Lambda

internal class WatchlistColumnLambda(
    private val items: WatchlistItems,
    private val isEditable: Boolean,
    private val entries: List<WatchlistEntry>,
    private val itemActions: ItemActions,
    private val horizontalPadding: Dp,
    private val verticalSpacing: Dp,
    private val listener: ContractClickAction,
    private val selectable: Boolean,
    private val onEmptyAction: () -> Unit
) : Lambda<Unit>(1), (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {
        // A null key means rows are keyed by position, so reordering items reuses composition
        // state by index.
        lazyColumn.items(
            items.size,
            null,
            /* contentType = */ WatchlistContentType(items, 5),
            /* item = */ composableLambdaInstance(
                -1091073711,
                true,
                WatchlistItemLambda(
                    items,
                    entries,
                    itemActions,
                    horizontalPadding,
                    verticalSpacing,
                    listener,
                    selectable
                )
            ) as @Composable LazyItemScope.(Int) -> Unit
        )
        // Editable lists end with LazyTabItemLambda, which receives onEmptyAction; otherwise the
        // shared spacer lambda is appended. Either way, the list holds items.size + 1 entries.
        if (isEditable) {
            lazyColumn.item(
                null,
                null,
                composableLambdaInstance(
                    -1494714559,
                    true,
                    LazyTabItemLambda(items, onEmptyAction)
                ) as @Composable LazyItemScope.() -> Unit
            )
        } else {
            lazyColumn.item(null, null, EmptyStateLambdas.spacerLambda)
        }
    }
}
