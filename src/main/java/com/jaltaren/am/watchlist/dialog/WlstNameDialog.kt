package com.jaltaren.am.watchlist.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import args.ArgumentDelegate
import app.base.createComposeView
import app.block.ContentSurface
import block.LocalSurfaceColors
import com.jaltaren.base.BaseDialogFragment
import kotlin.jvm.internal.Lambda
import theme.ThemeDefaults

class WlstNameDialog : BaseDialogFragment() {
    companion object

    var contentHost: Lambda<*>? = null
    private val widthRatio = 1f
    private val gravity = Gravity.BOTTOM
    private val cancelable = true
    private val isCreateWlst: Boolean by ArgumentDelegate(
        "is_create",
        false
    )
    private val curWlstName: String by ArgumentDelegate(
        "wlst_name",
        ""
    )

    override fun isDismissOnOutsideTouch(): Boolean = cancelable

    override fun getGravity(): Int = gravity

    override fun getWidthRatio(): Float = widthRatio

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return createComposeView {
            ContentSurface(
                containerColor = LocalSurfaceColors.current.surfaceContainer,
                shape = ThemeDefaults.primaryBrush
            ) {
                WlstNameContent()
            }
        }
    }
}
