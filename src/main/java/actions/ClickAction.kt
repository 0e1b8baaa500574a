package actions

import androidx.compose.runtime.MutableState
import app.market.PriceDisplay
import app.marketdepth.ui.OnPriceLevelClickHandler

/** A tap on a level of the ladder: the level, and whether it is on the bid side ([selected]). */
class ClickAction(
    val handler: OnPriceLevelClickHandler,
    val item: PriceDisplay,
    val selected: MutableState<Boolean>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() = handler.onPriceLevelClick(item, selected.value)
}
