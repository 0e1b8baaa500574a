/*
 * Chains an accessor, Calculator, Metrics and Bounds so a caller reaches the current window's
 * bounds for a given context, with Bounds holding the rectangle.
 */
package o00O0o0o

import android.content.Context
import android.graphics.Rect
import androidx.window.layout.WindowMetricsCalculator

/**
 * androidx.window's `WindowMetricsCalculator.Companion.getOrCreate().computeCurrentWindowMetrics(context)._bounds.toRect()`
 * under the obfuscated names the order preview calls.
 */
class OooOO0O_2 private constructor() {
    object OooO00o_2 {
        fun OooO00o(): Calculator = Calculator
    }

    object Calculator {
        fun OooO0O0(context: Context): Metrics = Metrics(WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(context).bounds)
    }

    class Metrics(bounds: Rect) {
        @JvmField val OooO00o = Bounds(bounds)
    }

    class Bounds(private val rect: Rect) {
        /**
         * Returns a copy, so a caller's edits to the result don't reach the stored rect.
         */
        fun OooO0OO(): Rect = Rect(rect)
    }
}
