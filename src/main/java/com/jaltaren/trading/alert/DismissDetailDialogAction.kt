/*
 * Wraps dismissAllowingStateLoss as a callback, so closing the dialog does not fail after state is
 * saved.
 */
package com.jaltaren.trading.alert

class DismissDetailDialogAction(private val dialog: PriceAlertDetailDialog) : Function0<Unit> {

    override fun invoke() = dialog.dismissAllowingStateLoss()
}
