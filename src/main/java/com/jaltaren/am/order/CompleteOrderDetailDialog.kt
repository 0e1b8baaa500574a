/*
 * Shows one completed order as a full-width bottom sheet that closes on outside touch. The
 * companion show() puts the order bean into the arguments under "_arg", and mBean reads it back
 * through the PersistedValue delegate. The Compose content draws the details inside a sheet-shaped
 * surface and dismisses itself from the details' close action.
 */
package com.jaltaren.am.order

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.fragment.app.FragmentManager
import app.delegate.ArgumentProperty as PersistedValue
import app.order.bean.OrderHistoryBean
import com.jaltaren.base.BaseDialogFragment
import orders.renderOrderDetails
import shape.DialogShapes.sheet as BottomSheetShape
import app.base.createComposeView

class CompleteOrderDetailDialog : BaseDialogFragment() {

    override fun getWidthRatio(): Float = 1f

    override fun isDismissOnOutsideTouch(): Boolean = true

    override fun getGravity(): Int = Gravity.BOTTOM

    /**
     * Both the key and the Parcelable type must match what show() stores, or this reads null.
     */
    private val mBean: OrderHistoryBean? by PersistedValue<OrderHistoryBean?>("_arg", null)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return createComposeView {
            Surface(
                shape = BottomSheetShape,
                color = MaterialTheme.colorScheme.surface
            ) {
                mBean?.let {
                    renderOrderDetails(
                        it
                    ) { dismissAllowingStateLoss() }
                } ?: run {
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    companion object {
        // Replaces any detail dialog that is still attached before adding a new one
        fun show(fragmentManager: FragmentManager, bean: OrderHistoryBean) {
            // The same tag string is used for the lookup and for the add below, so the two must
            // stay equal for the replacement to work.
            val existing = fragmentManager.findFragmentByTag("CompleteOrderDetailDialog")
            if (existing != null) {
                // Allowing state loss lets this run after the host's state is saved, though the
                // change may then be lost on restore.
                fragmentManager.beginTransaction().remove(existing).commitAllowingStateLoss()
            }
            val dialog = CompleteOrderDetailDialog()
            val bundle = Bundle()
            bundle.putParcelable("_arg", bean)
            dialog.arguments = bundle
            fragmentManager.beginTransaction().add(dialog, "CompleteOrderDetailDialog").commitAllowingStateLoss()
        }
    }
}
