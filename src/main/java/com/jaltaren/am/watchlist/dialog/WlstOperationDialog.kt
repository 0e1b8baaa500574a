/*
 * Shows a bottom-anchored, full-width dialog whose Compose view wraps Content in a ContentSurface
 * colored with the surface container color and shaped by the theme's primaryBrush. The base
 * fragment reads its placement and dismissal behavior from the overrides below, and contentHost is
 * a nullable public slot that is null by default.
 */
package com.jaltaren.am.watchlist.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.createComposeView
import app.block.ContentSurface
import app.block.SurfaceColorKey as LocalSurfaceColors
import app.debug.WatchlistActionLambda
import com.jaltaren.base.BaseDialogFragment
import theme.ThemeDefaults

class WlstOperationDialog : BaseDialogFragment() {

    var contentHost: WatchlistActionLambda? = null

    private val dialogWidthRatio = 1f
    private val dialogGravity = Gravity.BOTTOM
    override val cancelable = true

    /**
     * Returns cancelable, so the two settings cannot drift apart.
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
                Content()
            }
        }
    }
}
