package com.jaltaren.am.watchlist

import app.watchlist.WatchlistViewModel

/** `fragment.getViewModel()`, as the watchlist actions call it. */
fun WatchlistFragment.getViewModel(): WatchlistViewModel = viewModel
