package askaction

import app.amend.AmendOrderViewModel
import app.util.NumberFormatUtils

/** The amend form's quote panel: a tap on the ask puts it into the limit price (the bid's is [bidaction.BidTapAction]). */
class AskTapAction(private val viewModel: AmendOrderViewModel, @Suppress("unused") private val kind: Int) : () -> Unit {
    override fun invoke() {
        val ask = viewModel.priceFormatter.askPrice()
        if (NumberFormatUtils.parseDecimal(ask) != null) viewModel.askPriceState.value = ask
    }
}
