package com.jaltaren.am.order

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.order.ui.OrderDetails

class WorkingOrderDetailContent(
    private val dialog: WorkingOrderDetailDialog
) : @Composable (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 0b1011 != 0b0010 || !composer.skipping) {
            // Continue.
        } else {
            composer.skipToGroupEnd()
            return
        }

        composer.startReplaceableGroup(600944444)
        dialog.beanArgument?.apply {
            OrderDetails(this) {
                dialog.dismissAllowingStateLoss()
            }
        } ?: dialog.dismissAllowingStateLoss()
        composer.endReplaceableGroup()
    }
}
