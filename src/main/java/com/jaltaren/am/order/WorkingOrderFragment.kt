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
    private val viewModel: OrderViewModel by viewModels(ownerProducer = { parentFragment ?: this })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeView {
        OrderScaffold(
            showOrders = viewModel.workingPendingOrdersState.value,
            loading = viewModel.isWorkingPendingLoading.value,
            shortcut = viewModel::getWorkingPendingOrderList,
            onShowOrderDetail = { bean -> WorkingOrderDetailDialog.show(childFragmentManager, bean) }, // 查看委托单详情
            onSubmitAmendOrder = ::actionAmendOrder, // 提交改单
            action = { order -> actionCancelOrder(order) },
            initializing = viewModel.isInitializing.value,
            onOrderSettings = ::actionOrderConfirmSetting
        )
    }
}
