/*
 * Column content lambda that shows a WatchlistPicker for the captured items, passing onRetry in
 * the slot WatchlistBodyLambda calls onEmptyAction and leaving selection off. The group is skipped
 * when the changed mask reports no change and the composer is skipping.
 */
package app.watchlist.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp
import app.actions.ItemActions
import app.collection.WatchlistItems
import app.model.WatchlistEntry
import com.jaltaren.am.watchlist.ContractClickAction
import com.jaltaren.am.watchlist.OpenContractAction
import kotlin.jvm.internal.Lambda

internal class WatchlistStateViewLambda(
    private val items: WatchlistItems,
    private val entries: List<WatchlistEntry>,
    private val itemActions: ItemActions,
    private val horizontalPadding: Dp,
    private val verticalSpacing: Dp,
    private val listener: ContractClickAction,
    private val onRetry: OpenContractAction
) : Lambda<Unit>(3), (ColumnScope, Composer, Int) -> Unit {

    override fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) {
        if (changed and 0x51 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // onRetry must be usable as a () -> Unit here; 72 and 128 are the changed and defaults
            // masks, by the same positions as in WatchlistBodyLambda.
            WatchlistPicker(
                items, entries, itemActions, horizontalPadding, verticalSpacing,
                listener, onRetry, false, composer, 72, 128
            )
        }
    }
}
