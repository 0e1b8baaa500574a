package callbacks

import androidx.compose.runtime.MutableState
import app.order.bean.OrderWorkingBean

/**
 * A working order row's menu item tapped (kind 1), its title and the order: [amendTitle] amends it, [detailTitle] shows
 * its detail, [cancelTitle] cancels it, after the confirmation ([confirmOrder], [showConfirm]) when [confirm] is set.
 * The pairing of titles and actions follows the order of the arguments (a guess).
 */
class OrderListScreenAction(
    private val amendTitle: String,
    private val amend: (OrderWorkingBean) -> Unit,
    private val detailTitle: String,
    private val detail: (OrderWorkingBean) -> Unit,
    private val cancelTitle: String,
    private val confirm: Boolean,
    private val cancel: (OrderWorkingBean) -> Unit,
    private val confirmOrder: MutableState<OrderWorkingBean>,
    private val showConfirm: MutableState<Boolean>,
    @JvmField val kind: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(title: Any?, order: Any?) {
        val bean = order as OrderWorkingBean
        when (title) {
            amendTitle -> amend(bean)
            detailTitle -> detail(bean)
            cancelTitle -> if (confirm) {
                confirmOrder.value = bean
                showConfirm.value = true
            } else {
                cancel(bean)
            }
        }
    }
}
