/*
 * Calls OrderScreens.OrderList again with the arguments captured at construction. It ignores the
 * Int it is given and uses the stored flags instead.
 */
package app.order.ui

import androidx.compose.ui.Modifier
import com.jaltaren.am.order.AmendOrderAction
import com.jaltaren.am.order.ShowWorkingOrderDetailAction
import com.jaltaren.am.order.WorkingOrderLaunchAction
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.lazy.LazyListState
import app.order.bean.OrderWorkingBean
import recompose.RecomposeScopeImplKt
import androidx.compose.runtime.Composer

class OrderListScreen(
    val modifier: Modifier,
    val orders: List<OrderWorkingBean>,
    val action: ShowWorkingOrderDetailAction,
    val filter: AmendOrderAction,
    val selector: WorkingOrderLaunchAction,
    val isRefreshing: Boolean,
    val listState: LazyListState,
    val flags: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, unused: Int) {
        // Bit 1 is forced on before updateChangedFlags. Each call therefore derives the same flags
        // from the captured value, whatever Int arrives.
        val updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags or 1)
        OrderScreens.OrderList(
            modifier,
            orders,
            action,
            filter,
            selector,
            isRefreshing,
            listState,
            composer,
            updatedFlags
        )
    }
}
