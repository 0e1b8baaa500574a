package app.watchlist.contract
