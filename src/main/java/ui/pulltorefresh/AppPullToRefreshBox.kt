package ui.pulltorefresh

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The app's pull-to-refresh box ([app.ui.refresh.NovaPullToRefreshBox], lowered) as the home dashboard calls it. */
@Suppress("FunctionName")
fun AppPullToRefreshBox(
    isRefreshing: Boolean, onRefresh: Function0<*>, modifier: Modifier?, indicator: Boolean, content: Any?,
    composer: Composer, changed: Int, default: Int,
) = app.ui.refresh.NovaPullToRefreshBox(isRefreshing, onRefresh, modifier, indicator, content, composer, changed, default)
