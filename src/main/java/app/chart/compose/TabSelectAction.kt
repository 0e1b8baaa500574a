/*
 * Selection action that binds one row's index and item when created and forwards both to the
 * list's callback when invoked, returning Unit.
 */
package app.chart.compose

import app.model.WatchlistBean
import kotlin.Unit
import app.compose.joins.INSTANCE
import functions.ComposeFunction0
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class TabSelectAction(
    private val onClick: Function2<Int, WatchlistBean, Unit>,
    private val index: Int,
    private val item: WatchlistBean
) : Lambda<Any?>(0), ComposeFunction0<Any?> {
    override fun invoke(): Any? {
        onClick.invoke(index, item)
        return Unit.INSTANCE
    }
}
