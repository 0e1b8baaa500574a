/*
 * Opens the trade quote route from the working-order fragment's context, with no extras.
 */
package com.jaltaren.am.order

import app.navigation.RouteBuilder

class OpenTradeQuoteAction(
    private val fragment: WorkingOrderFragment
) : () -> Unit {

    override fun invoke() {
        RouteBuilder("/TradeQuote").navigate(fragment.requireContext(), -1)
    }
}
