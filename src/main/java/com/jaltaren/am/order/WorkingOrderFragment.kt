/*
 * Displays the working orders in a Compose scaffold. It takes the list, the refresh flag and the
 * modify flag from an OrderViewModel, and routes the scaffold's callbacks to order actions and to
 * the detail dialog.
 */
package com.jaltaren.am.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.base.createComposeView
import app.order.ui.OrderScaffold
import app.order.ui.OrderViewModel
import com.jaltaren.base.BaseFragment

class WorkingOrderFragment : BaseFragment() {
    /**
     * The view model is scoped to the parent fragment when there is one, so siblings under the
     * same parent share it; otherwise it is scoped to this fragment.
     */
    val viewModel: OrderViewModel by viewModels(ownerProducer = { parentFragment ?: this })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeView {
        OrderScaffold(
            orderList = viewModel.workingPendingOrdersState.value,
            isRefreshing = viewModel.isWorkingPendingLoading.value,
            onSelect = ResetViewModelFlagAction(viewModel),
            onConfirm = { bean -> WorkingOrderDetailDialog.show(childFragmentManager, bean) }, // 查看委托单详情
            onSort = this::actionAmendOrder, // 提交改单
            onAction = { order -> actionCancelOrder(order) },
            canModify = viewModel.isInitializing.value,
            onFilter = this::actionOrderConfirmSetting
        )
    }
}
