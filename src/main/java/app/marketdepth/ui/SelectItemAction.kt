/*
 * One callback type has two behaviours, chosen by mode. The six-argument constructor builds mode
 * 0, which passes a String to onInputChange on a MarketDepthViewModel2 receiver. The one-argument
 * constructor builds mode 1, which toggles one watchlist item's flag and then recomputes the
 * editor's sorting and deleting states. The receiver must match the mode, or the cast fails.
 */
package app.marketdepth.ui

import app.marketdepth.MarketDepthViewModel2
import app.watchlist.WatchlistEditViewModel
import app.watchlist.bean.StockEditBean
import app.compose.joins.FunctionRef as FunctionReferenceImpl

class SelectItemAction : FunctionReferenceImpl, (Any?) -> Unit {
    // 0: text reference on the market depth view model, 1: item selection on the watchlist editor
    @JvmField
    val mode: Int

    constructor(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
        super(arity, receiver, owner, name, signature, flags) {
        mode = 0
    }

    constructor(receiver: Any?) : super(
        1, receiver, WatchlistEditViewModel::class.java, "actionSelectItem",
        "actionSelectItem(Lcom/jaltaren/am/watchlist/bean/StockEditBean;)V", 0
    ) {
        mode = 1
    }

    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val text = p1 as String
                (receiver as MarketDepthViewModel2).onInputChange(text)
            }
            else -> {
                val current = p1 as StockEditBean
                val enabled = !current.lazyFlag.value
                current.lazyFlag.value = enabled

                // The scan sets anyMarked if at least one item is flagged, and allMarked stays
                // true only if every item is flagged. For example, flags [true, false] give
                // sorting false and deleting true, and an empty list gives sorting true and
                // deleting false.
                var anyMarked = false
                var allMarked = true
                (receiver as WatchlistEditViewModel).watchItems.forEach {
                    if (it.lazyFlag.value) anyMarked = true
                    if (!it.lazyFlag.value) allMarked = false
                }
                (receiver as WatchlistEditViewModel).sortingState.value = allMarked
                (receiver as WatchlistEditViewModel).deletingState.value = anyMarked
            }
        }
    }
}
