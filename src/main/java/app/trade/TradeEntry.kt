package app.trade

/** Where an order ticket was opened from; the server gets it in the order request's `Entry` header. */
enum class TradeEntry(val instrumentCode: String) {
    Watchlist("Watchlist"),
    MarketDepth("MarketDepth"),
    Chart("Chart"),
    Position("Position"),
}
