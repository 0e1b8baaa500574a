package com.jaltaren.am.watchlist

/** What the user chose to do with the watchlist: add a contract, create, rename, edit, delete, manage columns. */
enum class WatchlistOperation { Add, Create, Rename, Edit, Delete, Columns }
