/*
 * Shows risk-disclosure content from an RDSBean taken from the fragment arguments. Accepting or
 * rejecting closes the dialog and then passes the choice to onResultCallback. Cancelling only
 * closes it. With no bean, the dialog closes as soon as it composes.
 */
package com.jaltaren.am.trade.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fragmentargs.ArgumentDelegate
import app.trade.bean.RDSBean
import com.jaltaren.base.BaseDialogFragment
import app.base.createComposeView
import rds.rdsContent
import shapes.DefaultShape
import app.block.ContentSurface
import app.block.SurfaceColorKey

class OrderRdsDialog : BaseDialogFragment() {
    /**
     * Read from the arguments under "_arg". The value is null when that key is absent.
     */
    private val bean: RDSBean? by ArgumentDelegate("_arg", null)
    var onResultCallback: ((isRiskAccepted: Boolean) -> Unit)? = null

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = createComposeView {
        ContentSurface(shape = DefaultShape, color = SurfaceColorKey.current.surface) {
            bean?.rdsContent(
                onAction = { isRiskAccepted ->
                    dismissAllowingStateLoss()
                    onResultCallback?.invoke(isRiskAccepted)
                },
                onCancel = {
                    dismissAllowingStateLoss()
                },
            ) ?: run {
                // Reached only when bean is null, because rdsContent is then never called.
                dismissAllowingStateLoss()
            }
        }
    }
}
