/*
 * Wraps price rendering as a function of a Composer and a change mask, so it can be re-invoked
 * with the captured order and width.
 */
package app.trade.ui2

import androidx.compose.runtime.Composer
import recompose.updateChangedFlags
import app.amend.AmendOrderViewModel
import kotlin.jvm.internal.Lambda

/**
 * Recomposes the order prices of [orderState] with the given [width].
 */
class OrderSummaryHost(
    val orderState: AmendOrderViewModel,
    val width: Float,
    val changedFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The flags come from the captured changedFlags with the lowest bit set, rather than from
        // the changed argument.
        val updatedFlags = updateChangedFlags(changedFlags or 1)
        renderOrderPrices(orderState, width, composer, updatedFlags)
    }
}
