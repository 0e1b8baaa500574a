package tradeentry

/** The trade entry points under the package the depth model imports them from. */
typealias TradeEntry = app.trade.TradeEntry
