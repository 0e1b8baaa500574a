/*
 * Routes a menu choice for a working order to one of three handlers by comparing the chosen id
 * with three stored ids. Kind 0 treats the handlers as the market-depth amend, item-click and
 * cancel function types; any other kind treats them as the order amend, detail and launch action
 * types. For the third id, expanded decides between storing the order and opening expandedState,
 * or calling the third handler at once.
 */
package app.marketdepth.ui

import app.order.bean.OrderWorkingBean
import app.order.ui.OrderScreens
import com.jaltaren.am.marketdepth.AmendOrderFunction
import com.jaltaren.am.marketdepth.CancelOrderFunction
import com.jaltaren.am.marketdepth.OrderItemClickFunction
import com.jaltaren.am.order.AmendOrderAction
import com.jaltaren.am.order.ShowWorkingOrderDetailAction
import com.jaltaren.am.order.WorkingOrderLaunchAction
import kotlin.jvm.internal.FunctionReferenceImpl
import androidx.compose.runtime.MutableState

class MenuClickHandler(
    val firstMenuId: String,
    val firstHandler: FunctionReferenceImpl,
    val secondMenuId: String,
    val secondHandler: Any,
    val thirdMenuId: String,
    val expanded: Boolean,
    val thirdHandler: Any,
    val visibleState: MutableState<OrderWorkingBean?>,
    val expandedState: MutableState<Boolean>,
    val kind: Int,
) : (String, OrderWorkingBean) -> Unit {

    override fun invoke(menu: String, bean: OrderWorkingBean) {
        // Each handler is cast when it is used, so the stored objects must match the chosen kind's
        // types, or that call throws ClassCastException.
        when (kind) {
            0 -> {
                // The three ids are checked by separate ifs, so when two ids are equal, both
                // matching handlers run for one selection.
                if (menu == firstMenuId) {
                    (firstHandler as AmendOrderFunction).invoke(bean)
                }
                if (menu == secondMenuId) {
                    (secondHandler as OrderItemClickFunction).invoke(bean)
                }
                if (menu == thirdMenuId) {
                    // Keep the bean and open the confirmation instead of running the action directly.
                    if (expanded) {
                        visibleState.value = bean
                        expandedState.value = true
                    } else {
                        (thirdHandler as CancelOrderFunction).invoke(bean)
                    }
                }
            }

            else -> {
                if (menu == firstMenuId) {
                    (firstHandler as AmendOrderAction).invoke(bean)
                }
                if (menu == secondMenuId) {
                    (secondHandler as ShowWorkingOrderDetailAction).invoke(bean)
                }
                if (menu == thirdMenuId) {
                    if (expanded) {
                        val spacing = OrderScreens.tradeParamSectionSpacing
                        visibleState.value = bean
                        expandedState.value = true
                    } else {
                        (thirdHandler as WorkingOrderLaunchAction).invoke(bean)
                    }
                }
            }
        }
    }
}
