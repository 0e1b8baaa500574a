/*
 * Holds every argument of MarketDepthComponents.TradeParamSelector, so the selector can be
 * composed again by calling this object with a Composer. The incoming Composer is passed on, while
 * the incoming int is ignored in favor of the two stored flag words.
 */
package app.marketdepth.ui

import androidx.compose.ui.Modifier
import app.support.OrderListBuilder
import java.math.BigDecimal
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle

class TradeParamFull(
    val modifier: Modifier,
    val title: String,
    val subtitle: String,
    val trailingClick: TrailingButtonClick,
    val leadingClick: LeadingButtonClick,
    val inputState: TradeParamInputState,
    val price: BigDecimal,
    val onChange: (String) -> Boolean,
    val content: (Composer, Int) -> Unit,
    val enabled: Boolean,
    val visible: Boolean,
    val minLines: Int,
    val textStyle: TextStyle,
    val label: String,
    val hint: String,
    val unit: Int,
    val changedFlags: Int,
    val changedFlags1: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        // Only the first flag word gets its lowest bit set. For example, changedFlags 4 becomes 5,
        // while a changedFlags1 of 4 stays 4 before updateChangedFlags.
        val flags = OrderListBuilder.updateChangedFlags(changedFlags or 0b0001)
        val flags1 = OrderListBuilder.updateChangedFlags(changedFlags1)
        MarketDepthComponents.TradeParamSelector(
            modifier, title, subtitle, trailingClick, leadingClick, inputState, price, onChange, content,
            enabled, visible, minLines, textStyle, label, hint, unit, p1, flags, flags1,
        )
    }
}
