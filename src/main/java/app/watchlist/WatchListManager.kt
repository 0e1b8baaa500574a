package app.watchlist

import app.pmp.PMPManager

/** The watchlists the app holds for the feed; dropped when the language changes (names come in that language). */
class WatchListManager {
    fun clear() {
        PMPManager.instance.watchlist = null
        PMPManager.instance.cache.watchlist.clear()
    }

    companion object {
        val instance = WatchListManager()
    }
}
