/*
 * Passes the activity's watchlist id and name, its finish and null to WatchlistEditScreen.
 */
package com.jaltaren.am.watchlist

import androidx.compose.runtime.Composable
import screens.WatchlistEditScreen

@Composable
internal fun WatchlistEditContent(
    activity: WatchlistEditActivity
) {
    val id: String = activity.mWlstId
    val name: String = activity.mWlstName

    WatchlistEditScreen(id, name, activity::finish, null)
}
