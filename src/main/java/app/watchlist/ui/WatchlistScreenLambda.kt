// updateChangedFlags is internal to the Compose runtime
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.watchlist.ui

import androidx.compose.runtime.Composer
import recompose.updateChangedFlags
import androidx.compose.ui.Modifier
import app.collection.WatchlistItems
import app.model.WatchlistEntry
import com.jaltaren.am.watchlist.ClearRefreshingAction
import com.jaltaren.am.watchlist.ContractClickAction
import com.jaltaren.am.watchlist.ItemSelectedAction
import com.jaltaren.am.watchlist.OpenContractAction
import com.jaltaren.am.watchlist.SetRefreshingAction
import kotlin.jvm.internal.Lambda

/**
 * Captures every argument of one WatchlistContent call, including the modifier and two change
 * masks, so that the call can be repeated with identical inputs.
 */
internal class WatchlistScreenLambda(
    private val state: WatchlistState,
    private val items: WatchlistItems,
    private val startIndex: Int,
    private val headerItems: WatchlistItems,
    private val entries: List<WatchlistEntry>,
    private val listener: ClearRefreshingAction,
    private val onDismiss: SetRefreshingAction,
    private val onSelect: ItemSelectedAction,
    private val onRetry: OpenContractAction,
    private val controller: ContractClickAction,
    private val modifier: Modifier,
    private val flags: Int,
    private val changed: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, ignored: Int) {
        // flags gets the force bit before updateChangedFlags, while changed goes through
        // updateChangedFlags without it; the Int given to invoke is unused. items and headerItems
        // share a type, so swapping them in this call would still compile.
        WatchlistContent(
            state,
            items,
            startIndex,
            headerItems,
            entries,
            listener,
            onDismiss,
            onSelect,
            onRetry,
            controller,
            modifier,
            composer,
            updateChangedFlags(flags or 1),
            updateChangedFlags(changed)
        )
    }
}
