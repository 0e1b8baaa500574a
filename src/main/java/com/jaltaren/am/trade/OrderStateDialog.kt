/*
 * Shows an OrderStateBean as Compose content inside a dialog fragment, drawn on a surface that
 * uses the theme's background color. The companion show is the entry point: it drops any dialog
 * already under the "OrderStateDialog" tag, puts the bean into the arguments for mBean to read,
 * and stores the dismiss callback that onDismiss runs.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.jaltaren.am.trade

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import fragmentargs.ArgumentDelegate
import com.jaltaren.base.BaseDialogFragment
import app.compose.joins.createComposeView
import functions.ComposeFunction2
import app.compose.joins.ComposableLambda
import app.compose.joins.invoke
import composable.ComposableLambdaFactory
import app.block.ContentSurface
import app.block.SurfaceColorKey
import app.block.SurfaceColors
import app.push.OrderStateBean
import app.compose.joins.isSkipping
import androidx.compose.runtime.Composer
import app.compose.joins.Shapes

class OrderStateDialog : BaseDialogFragment() {
    /**
     * The "_bean" key must match the key that show stores the bean under.
     */
    val mBean: OrderStateBean? by ArgumentDelegate("_bean", null)
    var dismissCallback: (() -> Unit)? = null
    /**
     * The base dialog reads this fraction through getWidthRatio.
     */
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
                        // Compose skip check: with changed = 2, 2 and 11 gives 2, so the body is
                        // skipped when the composer allows skipping; with changed = 3 the result
                        // is 3, so the body runs.
                        if ((changed and 11) != 2 || !composer.isSkipping()) {
                            // The background is read from the SurfaceColorKey composition local,
                            // so it follows the surrounding theme, and the content lambda is given
                            // this dialog so it can reach its state.
                            ContentSurface(
                                null,
                                Shapes.Rectangle,
                                (composer.consume(SurfaceColorKey.local) as SurfaceColors).background,
                                0L,
                                0.0f,
                                0.0f,
                                null,
                                ComposableLambdaFactory.create(
                                    29021759,
                                    OrderStateContentLambda(this@OrderStateDialog).content,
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
        // The base dismissal runs first, then the caller's callback, if one was set.
        super.onDismiss(dialogInterface)
        dismissCallback?.invoke()
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            orderState: OrderStateBean,
            composeFunction0: (() -> Unit)?
        ) {
            // Drop a dialog that is still showing before adding a new one.
            val existing: Fragment? = fragmentManager.findFragmentByTag("OrderStateDialog")
            if (existing != null) {
                // commitAllowingStateLoss lets this run even after the host has saved its state,
                // at the cost that the change may not be kept.
                fragmentManager.beginTransaction().remove(existing).commitAllowingStateLoss()
            }
            val dialogFragment = OrderStateDialog()
            val arguments = Bundle()
            // The key must stay the same as the one the mBean delegate reads.
            arguments.putParcelable("_bean", orderState)
            dialogFragment.setArguments(arguments)
            // The callback lives only on this instance and is not put into the arguments.
            dialogFragment.dismissCallback = composeFunction0
            // Adding under the same tag that show looks up lets the next call find and remove this
            // dialog.
            fragmentManager.beginTransaction().add(dialogFragment, "OrderStateDialog").commitAllowingStateLoss()
        }
    }
}
