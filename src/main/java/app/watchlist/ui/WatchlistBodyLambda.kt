// updateChangedFlags is internal to the Compose runtime
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.watchlist.ui

import androidx.compose.runtime.Composer
import recompose.updateChangedFlags
import androidx.compose.ui.unit.Dp
import app.actions.ItemActions
import app.collection.WatchlistItems
import app.model.WatchlistEntry
import com.jaltaren.am.watchlist.ContractClickAction
import kotlin.jvm.internal.Lambda

/**
 * Holds the full argument set of one WatchlistPicker call, including both the changed mask and the
 * defaults mask, so that the same call can be replayed.
 */
internal class WatchlistBodyLambda(
    private val items: WatchlistItems,
    private val entries: List<WatchlistEntry>,
    private val itemActions: ItemActions,
    private val horizontalPadding: Dp,
    private val verticalSpacing: Dp,
    private val listener: ContractClickAction,
    private val onEmptyAction: () -> Unit,
    private val selectable: Boolean,
    private val changed: Int,
    private val defaults: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    /**
     * Only changed gets the force bit and goes through updateChangedFlags; defaults is passed on
     * unchanged. The Int given to invoke is ignored, because the captured masks describe the
     * original call.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        WatchlistPicker(
            items, entries, itemActions, horizontalPadding,
            verticalSpacing, listener, onEmptyAction,
            selectable, composer, updateChangedFlags(changed or 1),
            defaults
        )
    }
}
