/*
 * When invoked, shows a trade sheet dialog in the shares fragment's child fragment manager. The
 * dialog is titled with the allow-to-fill string and lists the orders from viewModel3's shares
 * delegate, and its SheetCallback is built from the fragment and 4.
 */
package com.jaltaren.am.trade

import com.jaltaren.trading.R
import app.callback.SheetCallback
import com.jaltaren.am.trade.dialog.TradeSheetDialog

internal class ShowTradeSheetAction(val receiver: TradeFragmentShares) : () -> Unit {
    override fun invoke() {
        val fm = this.receiver.childFragmentManager
        val title = this.receiver.getString(R.string.td_allow_to_fill)
        val list = this.receiver.viewModel3.getTradeDelegateShares().orderList.orders
        val sheetCallback = SheetCallback(this.receiver, 4)
        TradeSheetDialog.showWithItems(fm, title, list, sheetCallback)
    }
}
