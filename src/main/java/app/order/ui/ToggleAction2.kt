package app.order.ui

import com.jaltaren.am.order.ShowDetailDialogAction
import kotlin.jvm.internal.Lambda
import app.order.bean.OrderHistoryBean
import androidx.compose.runtime.MutableState

/**
 * Lambda class for the order row click.
 *
 * If useState: toggle the expansion state.
 * Otherwise: call the show-detail callback with the order.
 */
class ToggleAction2(
    @JvmField val useState: Boolean,
    @JvmField val actions: ShowDetailDialogAction,
    @JvmField val order: OrderHistoryBean,
    @JvmField val expandedState: MutableState<Boolean>
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        if (useState) {
            val triggerInvalidation = expandedState
            triggerInvalidation.value = !triggerInvalidation.value
        } else {
            actions.invoke(order)
        }
    }
}
