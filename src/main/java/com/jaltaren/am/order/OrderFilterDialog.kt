package com.jaltaren.am.order

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.fragment.app.viewModels
import com.jaltaren.base.BaseDialogFragment
import app.base.createComposeView
import app.order.bean.OrderFilterBean
import app.order.ui.OrderViewModel
import shape.DialogShapes

class OrderFilterDialog : BaseDialogFragment() {

    override val widthRatio = 1.0f
    override val gravity = Gravity.BOTTOM
    override val isDismissOnOutsideTouch = true

    // Shared with the parent fragment when there is one
    private val viewModel: OrderViewModel by viewModels(ownerProducer = { parentFragment ?: this })

    private val orderTypeFilters: SnapshotStateList<OrderFilterBean> = mutableStateListOf()
    private val statusFilters: SnapshotStateList<OrderFilterBean> = mutableStateListOf()
    private val sideFilters: SnapshotStateList<OrderFilterBean> = mutableStateListOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Refill when the view is created
        orderTypeFilters.addAll(viewModel.productTypeSelected)
        statusFilters.addAll(viewModel.orderTypeSelected)
        sideFilters.addAll(viewModel.orderStatusSelected)

        return createComposeView(fragment = this) {
            val surfaceColors = MaterialTheme.colorScheme.surface

            Surface(
                shape = DialogShapes.sheet,
                color = surfaceColors
            ) {
                FilterDialogContent(this@OrderFilterDialog)
            }
        }
    }
}
