package app.collection

/** A watchlist's stocks (`PmpStock`s) as the lowered rows read them by index. */
typealias WatchlistItems = List<*>
