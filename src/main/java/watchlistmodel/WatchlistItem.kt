package watchlistmodel

/** A watchlist ([app.model.WatchlistBean]; its `id` is the list id) under the name the watchlist toggles import. */
typealias WatchlistItem = app.model.WatchlistBean
