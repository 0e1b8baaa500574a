/*
 * Registers the stock rows with a lazy list: one item per list element, the content type from
 * IndexedListLambda, no keys, and each row drawn by ChartListBuilder wrapped in a
 * ComposableLambda.
 */
package app.chart.compose

import app.compose.joins.ComposableLambda
import app.compose.joins.items
import kotlin.jvm.internal.Lambda
import kotlin.Pair as CharStringPair
import kotlin.Unit
import app.compose.joins.INSTANCE
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import lists.ItemTypeLambda as IndexedListLambda
import lazylist.LazyListScope
import app.model2.PmpStock

class ChartListContent(
    @JvmField val items: List<PmpStock>,
    @JvmField val itemIdentity: CharStringPair<Int, Int>,
    @JvmField val startIndex: Int,
    @JvmField val onItemClickAction: Function2<Int, PmpStock, Unit>
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val listScope = p1 as LazyListScope
        val list = items
        val size = list.size
        val contentType = IndexedListLambda(list, 3)
        val clickAction = onItemClickAction
        val selection = itemIdentity
        val index = startIndex
        // The same list is passed as both items and dividerItems, so the divider rule compares
        // each row index against this list's size.
        val itemContent = ChartListBuilder(list, selection, index, list, clickAction)
        listScope.items(size, null, contentType, ComposableLambda(-1091073711, itemContent, true))
        return Unit.INSTANCE
    }
}
