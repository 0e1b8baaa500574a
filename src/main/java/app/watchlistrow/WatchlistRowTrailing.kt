package app.watchlistrow

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.watchlist.WatchlistEntry

/** A watchlist row's trailing part: a check mark on the row picked. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun WatchlistRowTrailing(entry: WatchlistEntry, isSelected: Boolean, composer: Composer, changed: Int) {
    val block: @Composable () -> Unit = { if (isSelected) Icon(Icons.Filled.Check, entry.toString()) }
    (block as (Composer, Int) -> Unit)(composer, 0)
}
