/*
 * Renders the working order detail dialog's content, called directly with a Composer. It skips
 * when inputs are unchanged, and otherwise shows the dialog's bean inside a replaceable group.
 */
package com.jaltaren.am.order

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.order.ui.OrderDetails

class WorkingOrderDetailContent(
    private val dialog: WorkingOrderDetailDialog
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // With changed = 0b0010 the mask gives 0b0010, so a skipping composer jumps to the group
        // end; with changed = 0 the mask gives 0, and rendering proceeds.
        if (changed and 0b1011 != 0b0010 || !composer.skipping) {
            // Continue.
        } else {
            composer.skipToGroupEnd()
            return
        }

        composer.startReplaceableGroup(600944444)
        // A null bean leaves nothing to show, so the dialog dismisses itself; the details' close
        // callback also dismisses it, allowing state loss.
        dialog.mBean?.apply {
            val details: @Composable () -> Unit = { OrderDetails(this) {
            dialog.dismissAllowingStateLoss()
            } }
            (details as (Composer, Int) -> Unit)(composer, 0)
        } ?: dialog.dismissAllowingStateLoss()
        composer.endReplaceableGroup()
    }
}
