package com.jaltaren.am.trade.dialog

/** The risk disclosure dialog's answer (`onAction` of [OrderRdsDialog]): closes it and hands the answer on. */
class RdsResultAction(private val dialog: OrderRdsDialog) : (Boolean) -> Unit {
    override fun invoke(isRiskAccepted: Boolean) {
        dialog.dismissAllowingStateLoss()
        dialog.onResultCallback?.invoke(isRiskAccepted)
    }
}
