package com.jaltaren.am.order

import com.jaltaren.compose.widget.NovaPromptDialog
import res.Strings

class CancelAllOrdersAction(
    private val fragment: OrderMainFragment
) : () -> Unit {

    override fun invoke() {
        NovaPromptDialog.show(
            fmr = fragment.childFragmentManager,
            message = fragment.getString(Strings.td_cancel_all_orders_msg),
            positive = fragment.getString(Strings.td_yes),
            negative = fragment.getString(Strings.td_no),
            observer = MainDialogObserver(fragment)
        )
    }
}
