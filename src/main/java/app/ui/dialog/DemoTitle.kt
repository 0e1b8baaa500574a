package app.ui.dialog

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.watchlist.ui.WatchlistTab

/** The demo account's badge beside a page's title: the first commit's "D" badge (`WatchlistTab`), selected. */
fun DemoTitle(changed: Int, composer: Composer) = WatchlistTab(changed, Modifier, composer, true)
