package app.soltazo

/** The chart panel's events: the trade delegate's own ([app.trade.bean.TradeEvent]). */
typealias ITradeEvent = app.trade.bean.TradeEvent
