/*
 * A zero-argument action that stores the three filter lists in the view model and then runs the
 * dismiss action.
 */
package app.order.ui

import app.order.bean.OrderFilterBean
import com.jaltaren.am.order.FilterDismissAction
import functions.ComposeFunction0
import kotlin.jvm.internal.Lambda

class SaveAndDismissAction(
    private val viewModel: OrderViewModel,
    private val items: List<OrderFilterBean>,
    private val firstItems: List<OrderFilterBean>,
    private val secondItems: List<OrderFilterBean>,
    private val onDone: FilterDismissAction) :

    Lambda<Unit>(0),
    ComposeFunction0<Unit>
{
    override fun invoke() {
        viewModel.setOrderFilters(items,
            firstItems,
            secondItems)

        // Runs only after setOrderFilters returns, so the filters are already saved when onDone's
        // handler runs.
        onDone.invoke()
    }
}
