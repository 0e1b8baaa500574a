/*
 * Forwards the clicked position to the view model's onItemSelected.
 */
package com.jaltaren.am.watchlist

class ItemSelectedAction(private val fragment: WatchlistFragment) : (Int) -> Unit {
    override fun invoke(position: Int) {
        fragment.getViewModel().onItemSelected(position)
    }
}
