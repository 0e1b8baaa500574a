/*
 * Closes the given dialog, which is permitted even after its owner's state was saved.
 */
package com.jaltaren.am.trade

class DismissOrderStateDialogAction(private val dialog: OrderStateDialog) : () -> Unit {
    override fun invoke() {
        dialog.dismissAllowingStateLoss()
    }
}
