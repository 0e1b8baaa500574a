package model

/** The watchlists' names, shown as tabs. */
typealias Watchlist = List<*>
