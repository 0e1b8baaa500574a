/*
 * Shows the details of one working order in a full-width dialog pinned to the bottom, with Compose
 * content drawn on a themed surface. The companion's show replaces any instance already attached
 * under the same tag. It passes the order through the arguments bundle, and mBean reads it back
 * under the same "_arg" key.
 */
package com.jaltaren.am.order

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.base.createComposeView
import androidx.compose.runtime.currentComposer
import app.block.ContentSurface
import app.block.SurfaceColorKey as LocalSurfaceColors
import app.delegate.ArgumentProperty
import app.order.bean.OrderWorkingBean
import com.jaltaren.base.BaseDialogFragment
import theme.ThemeDefaults

class WorkingOrderDetailDialog : BaseDialogFragment() {

    companion object Launcher {
        fun show(fm: FragmentManager, bean: OrderWorkingBean) {
            val tag = "WorkingOrderDetailDialog"
            // Removing the existing dialog first keeps only one instance under the tag when show
            // is called twice.
            val dialog = fm.findFragmentByTag(tag)
            if (dialog != null) {
                val fTrans = fm.beginTransaction()
                fTrans.remove(dialog)
                fTrans.commit()
            }
            val newInstance = WorkingOrderDetailDialog().apply {
                arguments = Bundle().apply { putParcelable("_arg", bean) }
            }
            val beginTransaction = fm.beginTransaction()
            // Container id 0 adds the fragment without placing its view in any layout container.
            beginTransaction.add(0, newInstance, tag)
            beginTransaction.commit()
        }
    }

    override fun getWidthRatio() = 1f

    override fun getGravity() = Gravity.BOTTOM

    override fun isDismissOnOutsideTouch() = true

    val mBean by ArgumentProperty<OrderWorkingBean>("_arg", null)


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = createComposeView {
        ContentSurface(
            shape = ThemeDefaults.shape,
            color = LocalSurfaceColors.current.background
        ) {
            WorkingOrderDetailContent(this@WorkingOrderDetailDialog)(currentComposer, 0)
        }
    }
}
