/*
 * Fills a lazy list with one row per WatchlistBean. It wraps LazyItemContent as the row content
 * and passes the same list as both the items and the keys used for the last-row check.
 */
package app.chart.compose

import app.model.WatchlistBean
import kotlin.Unit
import app.compose.joins.INSTANCE
import app.compose.joins.ComposableLambda
import app.compose.joins.items
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import lazylist.LazyListScope
import lists.ItemTypeLambda as ListIndexLambda

class LazyListBuilder(
    private val items: List<WatchlistBean>,
    private val selectedIndex: Int,
    private val selectedColor: Long,
    private val defaultColor: Long,
    private val onSelect: Function2<Int, WatchlistBean, Unit>,
    private val textColor: Long,
    private val unselectedTextColor: Long
) : Lambda<Unit>(1), Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope): Unit {
        val count = items.size
        val contentType = ListIndexLambda(items, 4)
        val itemFactory = LazyItemContent(
            items,
            selectedIndex,
            selectedColor,
            defaultColor,
            items,
            onSelect,
            textColor,
            unselectedTextColor
        )
        // The row factory is wrapped into a composable lambda under a fixed key on each invoke,
        // then registered for every index.
        val composableLambda = ComposableLambda(-1091073711, itemFactory, true)

        // count equals items.size, so indexes handed to LazyItemContent stay within items. The
        // content type comes from ListIndexLambda.
        scope.items(count, null, contentType, composableLambda)
        return Unit.INSTANCE
    }
}
