/*
 * Asks the user to confirm cancelling all orders with an untitled yes/no prompt on the fragment's
 * child fragment manager; only the positive button gets a handler, a MainDialogObserver bound to
 * the fragment.
 */
package com.jaltaren.am.order

import com.jaltaren.compose.widget.NovaPromptDialog
import app.amend.TradeParamFields as Strings

class CancelAllOrdersAction(
    private val fragment: OrderMainFragment
) : () -> Unit {

    override fun invoke() {
        NovaPromptDialog.show(
            fm = fragment.childFragmentManager, title = null,
            message = fragment.getString(Strings.td_cancel_all_orders_msg),
            positiveText = fragment.getString(Strings.td_yes),
            negativeText = fragment.getString(Strings.td_no),
            onPositiveClick = MainDialogObserver(fragment)
        )
    }
}
