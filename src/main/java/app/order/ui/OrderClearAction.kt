/*
 * Callback that hides the dialog, then passes the captured order to onConfirm.
 */
package app.order.ui

import app.order.bean.OrderWorkingBean
import com.jaltaren.am.order.WorkingOrderLaunchAction
import androidx.compose.runtime.MutableState

class OrderClearAction(
    val onConfirm: WorkingOrderLaunchAction,
    val order: OrderWorkingBean,
    val dialogVisible: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Hidden first, so a throwing onConfirm still leaves the dialog closed.
        dialogVisible.value = false
        onConfirm(order)
    }
}
