package app.alert.ui

import Oooo000.OooO0OO_2
import alert.bean.PriceAlertHistoryBean
import androidx.compose.runtime.Composer
import app.alert.content.ActionRunner
import app.alert.content.ContentBox
import app.home.layout.WatchlistComposables
import com.jaltaren.am.home.trend.TrendItemClick
import com.jaltaren.trading.alert.ShowDetailDialogFunction
import composable.ComposableLambdaFactory
import layout.ItemContentLambda
import paging.LazyPagingItems
import paging.PagingItems

/**
 * One row of a lowered list: kind 0 an inactive alert (its heading; a tap opens its detail), kind 1 a trending post
 * of the paged list (`SoltaZoSwitchLambda`: its card; a tap opens the post).
 */
class ItemsContentFunction private constructor(
    private val kind: Int, val items: Any, val onShowDetail: Any,
) : (OooO0OO_2, Int, Composer, Int) -> Unit {
    constructor(items: List<PriceAlertHistoryBean>, onShowDetail: ShowDetailDialogFunction, kind: Int) : this(kind, items, onShowDetail)
    constructor(items: PagingItems, onOpen: TrendItemClick, kind: Int) : this(kind, items, onOpen)

    override fun invoke(scope: OooO0OO_2, index: Int, composer: Composer, changed: Int) {
        if (kind == 1) {
            val post = (items as LazyPagingItems<*>)[index] as app.home.bean.TrendBean?
            WatchlistComposables.WatchlistSection(post, { (onShowDetail as TrendItemClick)(post!!) }, composer, 0)
            return
        }
        val item = (items as List<*>)[index] as PriceAlertHistoryBean
        ContentBox(ComposableLambdaFactory.rememberComposableLambda(-981588070, ItemContentLambda(item, 0), composer), null, null,
            ActionRunner(1, onShowDetail as ShowDetailDialogFunction, item), composer, 0, 2)
    }
}
