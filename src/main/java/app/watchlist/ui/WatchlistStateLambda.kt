/*
 * Column content lambda that shows a WatchlistPicker for the captured items, with a null callback
 * and selection off. The group is skipped when the changed mask reports no change and the composer
 * is skipping.
 */
package app.watchlist.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp
import app.actions.ItemActions
import app.collection.WatchlistItems
import app.model.WatchlistEntry
import com.jaltaren.am.watchlist.ContractClickAction
import kotlin.jvm.internal.Lambda

internal class WatchlistStateLambda(
    private val items: WatchlistItems,
    private val entries: List<WatchlistEntry>,
    private val itemActions: ItemActions,
    private val horizontalPadding: Dp,
    private val verticalSpacing: Dp,
    private val listener: ContractClickAction
) : Lambda<Unit>(3), (ColumnScope, Composer, Int) -> Unit {

    override fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) {
        if (changed and 0x51 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // By position, as in WatchlistBodyLambda, 12582984 is the changed mask and 64 the
            // defaults mask for this call.
            WatchlistPicker(
                items, entries, itemActions, horizontalPadding, verticalSpacing,
                listener, null, false, composer,
                12582984,
                64
            )
        }
    }
}
