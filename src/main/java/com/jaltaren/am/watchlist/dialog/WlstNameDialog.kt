/*
 * Shows a bottom-anchored, full-width dialog whose view is built in Compose: onCreateView wraps
 * WlstNameContent in a ContentSurface that uses the surface container color and the theme's
 * primaryBrush shape. The base fragment takes its placement and dismissal behavior from the
 * overrides below. The screen's mode and starting name come from isCreateState and
 * curWlstNameState, which are declared through ArgumentDelegate with false and an empty string as
 * their fallbacks.
 */
package com.jaltaren.am.watchlist.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fragmentargs.ArgumentDelegate
import app.base.createComposeView
import app.block.ContentSurface
import app.block.SurfaceColorKey as LocalSurfaceColors
import com.jaltaren.base.BaseDialogFragment
import kotlin.jvm.internal.Lambda
import theme.ThemeDefaults

class WlstNameDialog : BaseDialogFragment() {
    companion object

    var contentHost: ((String) -> Unit)? = null
    private val dialogWidthRatio = 1f
    private val dialogGravity = Gravity.BOTTOM
    override val cancelable = true
    internal val isCreateState: Boolean by ArgumentDelegate(
        "is_create",
        false
    )
    internal val curWlstNameState: String by ArgumentDelegate(
        "wlst_name",
        ""
    )

    /**
     * Returns cancelable, so changing that flag also changes whether a touch outside dismisses the
     * dialog.
     */
    override fun isDismissOnOutsideTouch(): Boolean = cancelable

    override fun getGravity(): Int = dialogGravity

    override fun getWidthRatio(): Float = dialogWidthRatio

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return createComposeView {
            ContentSurface(
                color = LocalSurfaceColors.current.surfaceContainer,
                shape = ThemeDefaults.primaryBrush
            ) {
                WlstNameContent()
            }
        }
    }
}
