/*
 * Captures every argument of an OrderScaffold call, including the working orders and their action
 * callbacks, and repeats that call with the same values whenever invoked with a Composer. Only the
 * flags are computed at call time: changedFlags gets its lowest bit set and then goes through
 * RecomposeScopes.updateChangedFlags.
 */
package app.order.ui

import app.order.bean.OrderWorkingBean
import com.jaltaren.am.order.AmendOrderAction
import com.jaltaren.am.order.OpenTradeQuoteAction
import com.jaltaren.am.order.ResetViewModelFlagAction
import com.jaltaren.am.order.ShowWorkingOrderDetailAction
import com.jaltaren.am.order.WorkingOrderLaunchAction
import recompose.RecomposeScopes
import androidx.compose.runtime.Composer

class OrderFormContent(
    val items: List<OrderWorkingBean>,
    val enabled: Boolean,
    val onFilter: ResetViewModelFlagAction,
    val onSelect: ShowWorkingOrderDetailAction,
    val onSort: AmendOrderAction,
    val onConfirm: WorkingOrderLaunchAction,
    val readOnly: Boolean,
    val onState: OpenTradeQuoteAction,
    val changedFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, int: Int) {
        // For example, changedFlags 0 becomes 1 before the update, while an odd value such as 5 is
        // left as it is by the or.
        val updatedFlags = RecomposeScopes.updateChangedFlags(changedFlags or 1)
        val onState = onState
        val onFilter = onFilter
        val onSelect = onSelect
        val onSort = onSort
        val onConfirm = onConfirm
        OrderScaffold(items, enabled, onFilter, onSelect, onSort, onConfirm, readOnly, onState, composer, updatedFlags)
    }
}
