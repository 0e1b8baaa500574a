package com.jaltaren.am.watchlist

/** The watchlist editor's back: leaves the editor ([finish], the activity's). */
class FinishWatchlistEditAction(private val finish: () -> Unit) : () -> Unit {
    override fun invoke() = finish()
}
