package com.jaltaren.am.watchlist

/** The watchlist tab's model ([app.watchlist.WatchlistViewModel]) under the package the orders' lowered tab row imports it from. */
typealias WatchlistViewModel = app.watchlist.WatchlistViewModel
