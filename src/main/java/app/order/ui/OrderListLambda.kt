/*
 * Acts as a restart callback for OrderListContent. It keeps the order list, the expandable flag,
 * both actions and the changed flags from the original call, and passes them back unchanged on
 * each invoke.
 */
package app.order.ui

import com.jaltaren.am.order.OrderAction
import com.jaltaren.am.order.ShowDetailDialogAction
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import app.order.bean.OrderHistoryBean
import recomposeflags.RecomposeFlags

class OrderListLambda(
    @JvmField val orders: List<OrderHistoryBean>,
    @JvmField val expandable: Boolean,
    @JvmField val orderAction: OrderAction,
    @JvmField val detailAction: ShowDetailDialogAction,
    @JvmField val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // Bit 0 of the stored flags is set before they are passed through updateChangedFlags. The
        // flags passed to invoke are not used.
        val updatedFlags = RecomposeFlags.updateChangedFlags(changed or 1)
        val action = orderAction
        val showDetail = detailAction
        OrderComposablesKt.OrderListContent(
            orders,
            expandable,
            action,
            showDetail,
            composer,
            updatedFlags
        )
    }
}
