/*
 * Captures the three filter lists, the dismiss action and the view model, so that OrderFilterPanel
 * can be called again later with the same arguments.
 */
package app.order.ui

import app.order.bean.OrderFilterBean
import com.jaltaren.am.order.FilterDismissAction
import kotlin.jvm.functions.Function2
import recompose.CloseableKt
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class OrderListContentLambda(private val items: List<OrderFilterBean>,
    private val firstItems: List<OrderFilterBean>,
    private val secondItems: List<OrderFilterBean>,
    private val callback: FilterDismissAction, private val viewModel: OrderViewModel,
    private val flags: Int) :
    Lambda<Unit>(2), Function2<Composer?, Int, Unit> {

    override fun invoke(composer: Composer?, changed: Int) {

        // The changed argument is not used. The flags captured at construction, with the lowest
        // bit forced on, go through updateChangedFlags before the panel call.
        val updatedFlags = CloseableKt.updateChangedFlags(this.flags or 1)

        OrderFilterScreen.OrderFilterPanel(
            items,
            firstItems,
            secondItems,
            callback,
            viewModel,
            composer,
            updatedFlags)
    }
}
