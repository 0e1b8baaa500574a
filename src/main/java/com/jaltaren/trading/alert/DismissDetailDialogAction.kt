package com.jaltaren.trading.alert

internal class DismissDetailDialogAction(private val dialog: PriceAlertDetailDialog) : Function0<Unit> {

    override fun invoke() = dialog.dismissAllowingStateLoss()
}
