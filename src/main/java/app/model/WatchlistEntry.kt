package app.model

/** A table column of the watchlist, by its tag (`ColumnEntity.tag`). */
typealias WatchlistEntry = String
