/*
 * Returns the fragment it was constructed with on every call.
 */
package com.jaltaren.am.watchlist

class FragmentOwnerProvider(
    private val owner: WatchlistFragment
): () -> WatchlistFragment {

    override fun invoke(): WatchlistFragment = owner
}
