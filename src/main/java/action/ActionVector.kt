package action

/** The watchlists' names and the list's stocks as the tab's lowered content (`WatchlistContentLambda`) takes them. */
typealias ActionVector = List<*>
