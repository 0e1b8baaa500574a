package app.watchlist

import app.model2.PmpStock
import com.jaltaren.am.watchlist.WatchlistFragment

/** Opens [chartBean]'s chart where the server has one (the symbol at [index] of the list). */
internal suspend fun gotoChartCoroutine(chartBean: PmpStock, fragment: WatchlistFragment, index: Int) =
    GotoChartCoroutine(chartBean, fragment, index).invokeSuspend()
