/*
 * Hides a confirmation by setting visibleState false, then passes the stored order to onConfirm.
 */
package app.marketdepth.ui

import app.order.bean.OrderWorkingBean
import com.jaltaren.am.marketdepth.CancelOrderFunction
import androidx.compose.runtime.MutableState

class DismissAndRun(
    val onConfirm: CancelOrderFunction,
    val bean: OrderWorkingBean,
    val visibleState: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        // Hiding comes first, so the state is already false even if onConfirm throws.
        visibleState.value = false
        onConfirm.invoke(bean)
    }
}
