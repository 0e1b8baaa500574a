package ui

import com.jaltaren.am.trade.TradeFragmentShares

/**
 * The shares ticket's date pick (`ChildFragmentRef`; [kind] 5 as `app.ui.view.CallbackAdapter`'s date case):
 * the day picked becomes the GTD expiry date of the ticket's order.
 */
class DateSelectCallback(private val captured: Any?, private val kind: Int) : (String) -> Unit {
    override fun invoke(value: String) {
        val delegate = (captured as TradeFragmentShares).viewModel3.getTradeDelegateShares()
        if (delegate.currentExpiryText() != value) {
            delegate.expiryText.value = value
        }
    }
}
