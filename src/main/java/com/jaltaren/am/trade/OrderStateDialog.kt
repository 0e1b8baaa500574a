package com.jaltaren.am.trade

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.BackStackRecord
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import arguments.ArgumentDelegate
import com.jaltaren.base.BaseDialogFragment
import app.base.createComposeView
import functions.ComposeFunction0
import functions.ComposeFunction2
import androidx.compose.runtime.internal.ComposableLambda
import composable.ComposableLambdaFactory
import app.block.ContentSurface
import app.block.SurfaceColorKey
import app.block.SurfaceColors
import push.OrderStateBean
import androidx.compose.runtime.Composer
import shape.Shapes

class OrderStateDialog : BaseDialogFragment() {
    val mBean: OrderStateBean by ArgumentDelegate("_bean", null)
    var dismissCallback: ComposeFunction0<Unit>? = null
    val widthRatio2 = 0.82f

    override fun getWidthRatio(): Float {
        return widthRatio2
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        return createComposeView(
            this,
            ComposableLambda(
                -1301296220,
                object : ComposeFunction2<Composer, Int, Unit> {
                    override fun invoke(composer: Composer, changed: Int) {
                        if ((changed and 11) != 2 || !composer.isSkipping()) {
                            ContentSurface(
                                null,
                                Shapes.DEFAULT,
                                (composer.consume(SurfaceColorKey.LOCAL_SURFACE_COLORS) as SurfaceColors).background,
                                0L,
                                0.0f,
                                0.0f,
                                null,
                                ComposableLambdaFactory.create(
                                    29021759,
                                    OrderStateContent(this@OrderStateDialog),
                                    composer
                                ),
                                composer,
                                12582912,
                                121
                            )
                        } else {
                            composer.skipToGroupEnd()
                        }
                    }
                },
                true
            )
        )
    }

    override fun onDismiss(dialogInterface: DialogInterface) {
        super.onDismiss(dialogInterface)
        dismissCallback?.invoke()
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            orderState: OrderStateBean,
            composeFunction0: ComposeFunction0<Unit>?
        ) {
            // Drop a dialog that is still showing before adding a new one.
            val existing: Fragment? = fragmentManager.findFragmentByTag("OrderStateDialog")
            if (existing != null) {
                val removeTransaction = BackStackRecord(fragmentManager)
                removeTransaction.OooOO0O(existing)
                removeTransaction.OooO0oo(true, true)
            }
            val dialogFragment = OrderStateDialog()
            val arguments = Bundle()
            arguments.putParcelable("_bean", orderState)
            dialogFragment.setArguments(arguments)
            dialogFragment.dismissCallback = composeFunction0
            val addTransaction = BackStackRecord(fragmentManager)
            addTransaction.doAddOp(0, dialogFragment, "OrderStateDialog", 1)
            addTransaction.OooO0oo(true, true)
        }
    }
}
