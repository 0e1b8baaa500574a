package navigation

import android.content.Context
import android.content.Intent
import com.jaltaren.am.watchlist.WatchlistEditActivity

/** Opens the edit page of the watchlist [id] (as the watchlist tab's edit button does, `WatchlistFragment.openEditWatchlist`). */
fun openItem(context: Context, id: String) =
    context.startActivity(Intent(context, WatchlistEditActivity::class.java).putExtra(WatchlistEditActivity.EXTRA_WLST_ID, id))
