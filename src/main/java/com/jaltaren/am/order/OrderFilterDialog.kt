/*
 * Shows a full-width filter sheet anchored to the bottom that closes on an outside touch and
 * shares an order view model with its parent fragment when one exists. When its view is created,
 * it copies the view model's current selections into three snapshot lists. It then composes
 * FilterDialogContent, built from this dialog, inside a sheet-shaped surface.
 */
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

    override fun getWidthRatio() = 1.0f
    override fun getGravity() = Gravity.BOTTOM
    override fun isDismissOnOutsideTouch() = true

    // Shared with the parent fragment when there is one
    val viewModel: OrderViewModel by viewModels(ownerProducer = { parentFragment ?: this })

    /**
     * These are snapshot state lists, so composables that read them recompose when entries are
     * added or removed; they start empty and are filled only in onCreateView.
     */
    val orderTypeFilters: SnapshotStateList<OrderFilterBean> = mutableStateListOf()
    val statusFilters: SnapshotStateList<OrderFilterBean> = mutableStateListOf()
    val sideFilters: SnapshotStateList<OrderFilterBean> = mutableStateListOf()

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
                // The dialog itself is passed in, which gives the content access to its public
                // filter lists and view model.
                FilterDialogContent(this@OrderFilterDialog)()
            }
        }
    }
}
