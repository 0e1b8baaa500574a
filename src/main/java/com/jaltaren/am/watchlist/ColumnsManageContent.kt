/*
 * Shows WatchlistHost, passing the activity's finish as the first argument and null as the second.
 */
package com.jaltaren.am.watchlist

import androidx.compose.runtime.Composable
import screens.WatchlistHost

@Composable
internal fun ColumnsManageContent(
    activity: ColumnsManageActivity
) {
    WatchlistHost(activity::finish, null)
}
