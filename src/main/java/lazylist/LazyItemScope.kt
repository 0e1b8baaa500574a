package lazylist

/** A watchlist's names or stocks as the tab's lowered content (`WatchlistItemContent`) takes them. */
typealias WatchlistItems = List<*>
