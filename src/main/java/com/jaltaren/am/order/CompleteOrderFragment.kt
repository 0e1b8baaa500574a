/*
 * Lists completed orders from an OrderViewModel that is shared with the parent fragment when there
 * is one. Pull to refresh calls getCompletedOrderList, and the loading flag drives the refresh
 * indicator. A long press on an order opens CompleteOrderDetailDialog for that order.
 */
package com.jaltaren.am.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.jaltaren.base.BaseFragment
import orders.OrderListContent
import app.order.ui.OrderViewModel
import app.base.createComposeView

class CompleteOrderFragment : BaseFragment() {

    // Shares the view model of the parent fragment when there is one
    private val viewModel by viewModels<OrderViewModel>(ownerProducer = { parentFragment ?: this })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return createComposeView {
            // The value is read inside the composable so that the list is drawn from the current
            // state each time it composes.
            val orderList = viewModel.completedOrdersState.value

            OrderListContent(
                orders = orderList,
                isRefreshing = viewModel.isCompletedLoading.value,
                onRefresh = viewModel::getCompletedOrderList,
                onItemLongClick = { bean ->
                    CompleteOrderDetailDialog.show(childFragmentManager, bean)
                }
            )
        }
    }
}
