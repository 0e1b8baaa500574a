package callback

import app.model2.Outcome
import app.util.ClipboardHelper.showMessage
import com.jaltaren.am.order.CancelAllReminderDialog
import com.jaltaren.am.order.OrderMainFragment
import com.jaltaren.am.order.OrderMainViewModelInit

/**
 * The order tab's answer to a request it started (written from its caller, MainDialogObserver: [kind] 2 is
 * cancel-all): the progress closes; on success the lists are loaded anew and the reminder says how many orders'
 * cancel requests went (closing it loads both lists), a failure's message is shown.
 */
class FragmentCallback(private val fragment: OrderMainFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        fragment.releaseResources()
        when (value) {
            is Outcome.Success<*> -> {
                fragment.viewModel.getWorkingPendingOrderList(true)
                CancelAllReminderDialog().apply {
                    arguments = android.os.Bundle().apply { putInt("_order_count", value.value as? Int ?: 0) }
                    onDismissCallback = OrderMainViewModelInit(fragment)
                }.show(fragment.childFragmentManager, "CancelAllReminderDialog")
            }
            is Outcome.Failure -> showMessage(value.message)
        }
    }
}
