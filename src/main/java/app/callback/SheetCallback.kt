package app.callback

import com.jaltaren.am.trade.TradeFragmentShares

/** A choice from the shares ticket's bottom sheet, by the sheet's kind (4: the session allowed to fill). */
class SheetCallback(private val fragment: TradeFragmentShares, private val kind: Int) : (Int) -> Unit {
    override fun invoke(index: Int) {
        if (kind == 4) fragment.viewModel3.getTradeDelegateShares().onSelectAllowFill(index)
    }
}
