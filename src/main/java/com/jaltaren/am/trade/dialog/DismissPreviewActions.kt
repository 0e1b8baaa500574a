package com.jaltaren.am.trade.dialog

/** The preview's Cancel: closes the dialog. */
class DismissPreviewAction(private val dialog: OrderPreviewDialog) : () -> Unit {
    override fun invoke() = dialog.dismissAllowingStateLoss()
}

/** The preview's Buy/Sell: closes the dialog and confirms the order ([OrderPreviewDialog.onDismissCallback]). */
class DismissPreviewAndConfirmAction(private val dialog: OrderPreviewDialog) : () -> Unit {
    override fun invoke() {
        dialog.dismissAllowingStateLoss()
        dialog.onDismissCallback?.invoke()
    }
}
