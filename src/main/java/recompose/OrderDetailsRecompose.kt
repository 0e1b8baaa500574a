/*
 * Holds the order, dismiss action and changed flags so the runtime can re-enter the
 * completed-order detail as a (Composer, Int) restart lambda.
 */
package recompose

import androidx.compose.runtime.Composer
import app.order.bean.OrderHistoryBean
import app.order.ui.OrderDetails
import com.jaltaren.am.order.DetailDismissAction

/** Restarts the lowered completed-order detail ([OrderDetails.renderOrderDetails]) on recomposition. */
class OrderDetailsRecompose(private val order: OrderHistoryBean, private val dismissAction: DetailDismissAction, private val changed: Int) :
    (Composer, Int) -> Unit {
    /**
     * Sets bit 1 on the captured flags before updating them, as Compose restart lambdas do;
     * changed 0b0110 goes in as 0b0111.
     */
    override fun invoke(composer: Composer, flags: Int) =
        OrderDetails.renderOrderDetails(order, dismissAction, composer, updateChangedFlags(changed or 1))
}
