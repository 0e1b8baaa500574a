/*
 * Stores one WatchlistSection call's arguments and changed flags, and passes them unchanged, along
 * with the supplied Composer, back into WatchlistSection on every invocation.
 */
package app.watchlist.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import recompose.updateChangedFlags
import app.flow.ItemFlow
import app.marketdepth.ui.SelectItemAction
import app.marketdepth.ui.TopAppearAction
import app.watchlist.bean.StockEditBean

// Restart lambda: re-runs WatchlistSection with the captured arguments.
class WatchlistItemsContent(
    val persistentState: LazyItemScope,
    val lazyObject: ItemFlow,
    val propertyName: Int,
    val actionState: StockEditBean,
    val mediaState: SelectItemAction,
    val valueState: TopAppearAction,
    val saveState: Int,
) : (Composer, Int) -> Unit {
    override operator fun invoke(maxTech: Composer, name: Int) {
        val kyselyEntitet = lazyObject
        val min = propertyName
        val decodedText = actionState
        val batch = mediaState
        val versionCode = valueState
        // The saved flags get their lowest bit set by or 1 and then pass through
        // updateChangedFlags, so they come from saveState rather than from invoke's Int argument.
        WatchlistSection(
            persistentState,
            kyselyEntitet,
            min,
            decodedText,
            batch,
            versionCode,
            maxTech,
            updateChangedFlags(saveState or 1)
        )
    }
}
