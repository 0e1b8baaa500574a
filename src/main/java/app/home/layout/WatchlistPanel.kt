package app.home.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.home.bean.TrendBean
import com.jaltaren.am.home.trend.TrendFinishRef
import com.jaltaren.am.home.trend.TrendItemClick
import flows.DataStream

/**
 * The trending-posts page as TrendListActivity calls it: the first commit's lowered [WatchlistComposables.WatchlistPanel]
 * (top bar whose close button calls [onBack], the posts of [state] page by page in a pull-to-refresh list, a tap on a
 * post calls [onItemClick]).
 */
@Composable
fun WatchlistPanel(state: DataStream, onBack: () -> Unit, onItemClick: (TrendBean) -> Unit) =
    WatchlistComposables.WatchlistPanel(state, TrendFinishRef(onBack), TrendItemClick(onItemClick), currentComposer, 0)
