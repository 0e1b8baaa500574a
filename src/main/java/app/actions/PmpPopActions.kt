package app.actions

import trade.delegate.TradeDelegateBase

/**
 * The quote panel's taps (`PmpComposables`): the ask's (kind 7) puts the ask into the ticket's price, the bid's the bid
 * ([TradeDelegateBase.setVisible]: ask when true).
 */
open class PmpPopActionsHandler(private val delegate: TradeDelegateBase, private val kind: Int) : () -> Unit {
    override fun invoke() = delegate.setVisible(kind == 7)
}

/** The bid's tap (kind 9), under the name the panel remembers it by. */
class PmpPopActionsPane(delegate: TradeDelegateBase, kind: Int) : PmpPopActionsHandler(delegate, kind)
