/*
 * Renders one of two composable bars, picked by mode: mode 0 builds a trade top bar from a trade
 * delegate, and any other mode builds a watchlist selection bar from an edit view model. The item
 * and action arrive untyped and are cast inside each branch, so the caller must pair mode with
 * matching objects or the casts fail with an exception.
 */
package app.trade.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.trade.ui3.screenTopBar
import app.watchlist.ItemSelectionLambda
import app.watchlist.WatchlistEditViewModel
import app.watchlist.ui.SelectionBar
import app.watchlist.ui.SetFlagTrue
import com.jaltaren.am.trade.CfdTopBarAction
import kotlin.jvm.internal.Lambda
import trade.delegate.TradeDelegateBase

class TradeLambda(
    val mode: Int,
    val item: Any?,
    val action: Any?,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                // Skips the body when the change flags under mask 0x0B read 0x02, meaning nothing
                // was reported changed, and the composer allows skipping.
                if ((changed and 0x0B) == 0x02 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val viewModel: TradeDelegateBase = item as TradeDelegateBase // TradeDelegate is the chart panel's interface, not the tickets' base
                val pageState = viewModel.getOrderCode()
                val orderState = viewModel.getPriceSymbol()
                val callback2 = viewModel.side
                val hasStop = viewModel.isTradable()
                screenTopBar(pageState, orderState, callback2, action as CfdTopBarAction, true, hasStop, composer, 24576, 0)
            }
            else -> {
                if ((changed and 0x0B) == 0x02 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val viewModel = item as WatchlistEditViewModel
                // With an empty watch list nothing is emitted, so no bar appears.
                if (viewModel.watchItems.isNotEmpty()) {
                    // Both state values must hold a Boolean; a null value fails the cast.
                    val pageState = viewModel.sortingState.value as Boolean
                    val orderState = viewModel.deletingState.value as Boolean
                    val callback2 = ItemSelectionLambda(viewModel)
                    composer.startReplaceableGroup(-1375294225)
                    // The SetFlagTrue callback over the action's MutableState is created only on
                    // the first composition at this spot and reused on later ones, so SelectionBar
                    // gets the same instance each time.
                    var callback3 = composer.rememberedValue()
                    if (callback3 == Composer.Empty) {
                        callback3 = SetFlagTrue(action as MutableState<Boolean>)
                        composer.updateRememberedValue(callback3)
                    }
                    val callback4 = callback3 as () -> Unit
                    composer.endReplaceableGroup()
                    SelectionBar(pageState, orderState, callback2, callback4, 0L, 0L, composer, 3072)
                }
            }
        }
    }
}
