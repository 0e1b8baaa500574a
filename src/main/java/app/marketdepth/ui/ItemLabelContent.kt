/*
 * Re-runs MarketDepthComponents.PriceCell with the stored index, checked state, texts and click
 * action. The incoming int is ignored, and the stored changedFlags with its lowest bit set are
 * used instead.
 */
package app.marketdepth.ui

import actions.ClickAction
import recompose.ChangedFlags as OrderListBuilder
import androidx.compose.runtime.Composer

class ItemLabelContent(
    val index: Int,
    val checked: Boolean,
    val title: String,
    val subtitle: String,
    val handler: ClickAction,
    val changedFlags: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, n: Int) {
        val flags = OrderListBuilder.updateChangedFlags(changedFlags or 0b0001)
        MarketDepthComponents.PriceCell(index, checked, title, subtitle, handler, p1, flags)
    }
}
