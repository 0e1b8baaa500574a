/*
 * Measures the largest size the app's window can reach with androidx.window's
 * WindowMetricsCalculator and wraps the resulting Rect in WindowMetrics and Bounds; callers reach
 * it through one shared WinManagerUtil.
 */
package windowmetrics

import android.content.Context
import android.graphics.Rect
import androidx.window.layout.WindowMetricsCalculator

/** The window's size, as androidx.window measures it. */
class WindowMetrics(val bounds: Bounds)

class Bounds(private val rect: Rect) {
    /**
     * Returns a new Rect each call, so callers can change it without altering the stored bounds.
     */
    fun toRect(): Rect = Rect(rect)
}

class WinManagerUtil private constructor() {
    fun getWindowMetrics(context: Context): WindowMetrics =
        WindowMetrics(Bounds(WindowMetricsCalculator.getOrCreate().computeMaximumWindowMetrics(context).bounds))

    companion object {
        private val instance = WinManagerUtil()

        @JvmStatic
        fun getInstance(): WinManagerUtil = instance
    }
}
