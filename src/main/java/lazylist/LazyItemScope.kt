package lazylist

/** foundation's lazy item scope under the name the watchlist's add row (`LazyTabItemLambda`) takes. */
typealias LazyItemScope = androidx.compose.foundation.lazy.LazyItemScope

/** A watchlist's names or stocks as the tab's lowered content (`WatchlistItemContent`) takes them. */
typealias WatchlistItems = List<*>
