/*
 * Binds one row's index and stock to the shared two-argument click action, so ChartListBuilder has
 * a zero-argument handler for each row.
 */
package app.chart.compose

import kotlin.jvm.internal.Lambda
import kotlin.Unit
import app.compose.joins.INSTANCE
import kotlin.jvm.functions.Function2
import app.model2.PmpStock

class ChartItemClickLambda(
    @JvmField val onItemClickAction: Function2<Int, PmpStock, Unit>,
    @JvmField val index: Int,
    @JvmField val item: PmpStock
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        onItemClickAction.invoke(index, item)
        return Unit.INSTANCE
    }
}
