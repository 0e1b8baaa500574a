/*
 * Bound one-argument function reference with two unrelated bodies. The receiver-only constructor
 * fixes the setFrequency metadata and sets kind 0, while the general constructor takes all
 * metadata from its caller and always sets kind 1. Kind 0 returns Unit and kind 1 returns the
 * consumed part of the delta as a Float.
 */
package app.alert.content

import app.alert.ui.PriceAlertViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.math.abs
import kotlin.math.pow

/**
 * One-argument bound function references:
 *
 * - kind 0: `PriceAlertViewModel.setFrequency`;
 * - kind 1: adds a pull delta to the pulled distance (never below zero), updates the
 *           indicator position and returns the consumed part of the delta.
 */
class FrequencySliderFunction : FunctionReferenceImpl, Function1<Any?, Any?> {
    val kind: Int

    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
    ) : super(arity, receiver, owner, name, signature, flags) {
        kind = 1
    }

    constructor(receiver: Any?) : super(
        1,
        receiver,
        PriceAlertViewModel::class.java,
        "setFrequency",
        "setFrequency(Ljava/lang/String;)V",
        0,
    ) {
        kind = 0
    }

    override fun invoke(p0: Any?): Any? = when (kind) {
        0 -> {
            (receiver as PriceAlertViewModel).setFrequency(p0 as String)
            kotlin.Unit
        }
        else -> {
            val delta = (p0 as Number).toFloat()
            val state = receiver as ui.pulltorefresh.OooOOo0_2
            var consumed = 0f
            // When OooO0O0() is true nothing changes and 0 is returned, so none of the delta is
            // consumed.
            if (!state.OooO0O0()) {
                val pulled = state.OooO0o
                // Clamping at zero means a negative delta consumes at most what has been pulled:
                // with pulled 10 and delta -15 the value becomes 0 and consumed is -10.
                val newValue = (pulled.floatValue + delta).coerceAtLeast(0f)
                consumed = newValue - pulled.floatValue
                pulled.floatValue = newValue
                val indicatorOffset = state.OooO00o()
                val threshold = state.OooO0oO.floatValue
                val newIndicatorValue = if (indicatorOffset <= threshold) {
                    indicatorOffset
                } else {
                    // Beyond the threshold the extra distance is damped.
                    val tension = (abs(indicatorOffset / threshold) - 1f).coerceIn(0f, 2f)
                    threshold + threshold * (tension - tension.pow(2) / 4)
                }
                state.OooO0o0.floatValue = newIndicatorValue
            }
            consumed
        }
    }
}
