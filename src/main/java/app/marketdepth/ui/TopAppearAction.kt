/*
 * Works as a callback selected by mode. Mode 0, from the six-argument constructor, passes a
 * Boolean to onCheckedChange on a MarketDepthViewModel2. Mode 1, from the one-argument
 * constructor, moves one watchItems entry of a WatchlistEditViewModel to the front and then calls
 * sortWatchItem(0).
 */
package app.marketdepth.ui

import app.marketdepth.MarketDepthViewModel2
import app.watchlist.WatchlistEditViewModel
import app.compose.joins.FunctionRef as FunctionReferenceImpl

class TopAppearAction : FunctionReferenceImpl, (Any?) -> Unit {
    // 0: flag reference on the market depth view model, 1: move-to-top on the watchlist editor
    @JvmField
    val mode: Int

    constructor(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
        super(arity, receiver, owner, name, signature, flags) {
        mode = 0
    }

    constructor(receiver: Any?) : super(
        1, receiver, WatchlistEditViewModel::class.java, "actionTopAppear", "actionTopAppear(I)V", 0
    ) {
        mode = 1
    }

    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val checked = p1 as Boolean
                (receiver as MarketDepthViewModel2).onCheckedChange(checked)
            }
            else -> {
                val value = (p1 as Number).toInt()
                (receiver as WatchlistEditViewModel).let {
                    // removeAt runs before add, so the entry at index value is taken out and put
                    // back at 0. For example, [a, b, c] with value 2 becomes [c, a, b].
                    it.watchItems.add(0, it.watchItems.removeAt(value))
                    it.sortWatchItem(0)
                }
            }
        }
    }
}
