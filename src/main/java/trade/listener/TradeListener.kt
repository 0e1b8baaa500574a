package trade.listener

/** The entry a ticket was opened from, as the amend screen's adapter hands it to its delegate ([app.trade.TradeEntry]). */
typealias TradeListener = app.trade.TradeEntry
