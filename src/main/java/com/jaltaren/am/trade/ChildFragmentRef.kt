/*
 * Runs as a zero-argument function reference whose invoke casts its bound receiver to
 * TradeFragmentShares and opens a date picker preset to the selected corporate date held in that
 * fragment's view-model UI state.
 */
package com.jaltaren.am.trade

import app.compose.joins.FunctionRef
import app.trade.ui3.DatePickerHelper
import functions.ComposeFunction0
import ui.DateSelectCallback
import java.text.SimpleDateFormat

// Bound reference on TradeFragmentShares that opens the date picker in its child fragment manager.
class ChildFragmentRef(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : FunctionRef(arity, boundReceiver, owner, name, signature, flags), ComposeFunction0<Unit> {
    override fun invoke(): Unit {
        // The receiver must be a TradeFragmentShares; any other bound value makes this cast throw.
        val tradeFragmentShares = this.receiver as TradeFragmentShares
        val dateFormat: SimpleDateFormat = DatePickerHelper.DATE_FORMAT
        val childFragmentManager = tradeFragmentShares.getChildFragmentManager()
        val selectedCorporateDate = tradeFragmentShares.viewModel3.uiState.selectedCorporateDate
        val dateSelectCallback =
            DateSelectCallback(tradeFragmentShares, 5)
        DatePickerHelper.showDatePicker(childFragmentManager, selectedCorporateDate, dateSelectCallback)
    }
}
