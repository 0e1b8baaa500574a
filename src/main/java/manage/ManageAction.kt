package manage

import com.jaltaren.am.watchlist.WatchlistFragment

/** Symbol menu: edit the watchlist. [kind] is the menu's item number. */
class ManageAction(private val fragment: WatchlistFragment, private val kind: Int) : () -> Unit {
    override fun invoke() = fragment.openEditWatchlist()
}
