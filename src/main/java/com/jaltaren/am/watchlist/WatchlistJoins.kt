package com.jaltaren.am.watchlist

import app.watchlist.WatchlistViewModel

/** `fragment.getViewModel()`, as the watchlist actions call it. */
fun WatchlistFragment.getViewModel(): WatchlistViewModel = viewModel

/** A symbol's removal starts: multi-select mode ends. */
fun WatchlistFragment.onRemoveStarted() {
    mLandscapeMode = false
    viewModel.checkedItems.clear()
}
