package app.content

/** The watchlist rows' content type (`WatchlistColumnLambda`): the lazy lists' [functions.ContentTypeLambda]. */
typealias WatchlistContentType = functions.ContentTypeLambda
