/*
 * Configures the dialog's window each time the fragment starts: cancel and outside-touch flags,
 * dim amount, gravity, wrap-content height, a width taken from the screen's shorter side, a
 * transparent background and, for bottom gravity, a window animation. Subclasses change the result
 * only through the open properties and hook methods, which the final onStart reads in turn, and
 * the edited attributes are written back to the window at the end.
 */
package com.jaltaren.base

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.WindowManager.LayoutParams
import androidx.appcompat.app.AppCompatDialogFragment
import app.base.StyleRes
import windowmetrics.WinManagerUtil
import windowmetrics.WindowMetrics

/**
 * Base dialog that applies cancel behavior, dim amount, gravity and width to its window in onStart.
 *
 * Subclasses can override the open hooks to customize dialog window behavior.
 */
abstract class BaseDialogFragment : AppCompatDialogFragment() {

    /**
     * Default ratio. onStart reads the ratio only through getWidthRatio, so a subclass changes it
     * by overriding that method.
     */
    @JvmField
    val widthRatio: Float = 0.82f

    @JvmField
    val gravity: Int = Gravity.CENTER

    @JvmField
    val transparentBackground: Boolean = true

    open val cancelable: Boolean = true

    open val dimAmount: Float = 0.7f

    /**
     * Returns true to skip the default width adjustment.
     */
    open fun shouldSkipWidthAdjust(winMetrics: WindowMetrics, params: LayoutParams?): Boolean = false

    /**
     * Passed to setCancelable. By default it follows cancelable, so overriding either member
     * changes the result.
     */
    open fun isDismissibleByUser(): Boolean = cancelable

    /**
     * Open for subclasses that need to customize outside-touch dismissal.
     */
    open fun isDismissOnOutsideTouch(): Boolean = false

    open fun getGravity(): Int = gravity

    open fun getWidthRatio(): Float = widthRatio

    final override fun onStart() {
        super.onStart()

        dialog?.setCanceledOnTouchOutside(isDismissOnOutsideTouch())
        dialog?.setCancelable(isDismissibleByUser())

        val window = dialog?.window
        val params: LayoutParams? = window?.attributes

        params?.dimAmount = dimAmount
        params?.gravity = getGravity()
        params?.height = LayoutParams.WRAP_CONTENT

        if (params != null) context?.let {
            val winMetrics = WinManagerUtil.getInstance().getWindowMetrics(it)
            
            if (!shouldSkipWidthAdjust(winMetrics, params)) {
                val displayBounds = winMetrics.bounds.toRect()
                val screenWidth = displayBounds.width()
                val screenHeight = displayBounds.height()

                // A ratio of 1 or more means full width, but only in portrait; in landscape the
                // width is left as it was.
                if (getWidthRatio() >= 1f) {
                    // Full width only in portrait.
                    if (screenWidth < screenHeight) {
                        params?.width = LayoutParams.MATCH_PARENT
                    }
                } else {
                    if (getWidthRatio() > 0) {
                        // Scales the shorter side. On a 1080x2400 screen with ratio 0.82 the width
                        // is (1080 * 0.82).toInt() = 885, and on the same screen in landscape
                        // (2400x1080) it is also 885.
                        params?.width = if (screenWidth < screenHeight) {
                            (screenWidth * getWidthRatio()).toInt()
                        } else {
                            (screenHeight * getWidthRatio()).toInt()
                        }
                    } else {
                        // A ratio of zero or below throws out of onStart unless
                        // shouldSkipWidthAdjust returned true.
                        throw IllegalArgumentException("widthRatio must > 0")
                    }
                }
            }
        }

        if (transparentBackground) window?.setBackgroundDrawable(ColorDrawable(0))
        if (getGravity() == Gravity.BOTTOM) window?.setWindowAnimations(StyleRes.PhpBottomDialogAnimation)

        window?.attributes = params
    }
}
