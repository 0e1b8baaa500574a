package bidaction

import app.amend.AmendOrderViewModel
import app.util.NumberFormatUtils

/** The amend form's quote panel: a tap on the bid puts it into the limit price (the ask's is [askaction.AskTapAction]). */
class BidTapAction(private val viewModel: AmendOrderViewModel, @Suppress("unused") private val kind: Int) : () -> Unit {
    override fun invoke() {
        val bid = viewModel.priceFormatter.bidPrice()
        if (NumberFormatUtils.parseDecimal(bid) != null) viewModel.askPriceState.value = bid
    }
}
