package app.watchlist

/** A watchlist as a row of the watchlist picker names it (the home area's `TopBarOrRowContent`). */
typealias WatchlistEntry = app.model.WatchlistBean
