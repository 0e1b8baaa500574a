/*
 * Adapts one wrapped target object to three interfaces by casting it again on each call. As a task
 * continuation it forwards to CrashlyticsWorker.runOnSuccess, as an order update listener it fills
 * a price alert's input, and as market depth state it evaluates a curve. Each method casts target
 * to a different type, so only methods matching the target's real type can run without a
 * ClassCastException.
 */
package com.google.firebase.crashlytics.internal.concurrency

import app.alert.content.PriceType
import app.alert.ui.PriceAlertViewModel
import app.topic.TopicFields
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import kotlin.math.pow
import marketdepth.CurveParameters
import marketdepth.MarketDepthState
import trade.order.validation.OrderUpdateListener

class CrashlyticsContinuation(val target: Any) : Continuation<Any?, Any?>, OrderUpdateListener, MarketDepthState {

    override fun onUpdate(it: TopicFields) {
        val vm = target as PriceAlertViewModel
        if (!vm.isFetching) {
            val fdMap = it.fdMap
            // Field "5" wins; field "9" is used only when "5" is missing or null.
            val newPrice = fdMap["5"] as String? ?: fdMap["9"] as String?

            if (vm.selectedAlertType == PriceType.Bid && vm.priceInput == "0" && newPrice != null) {
                vm.priceInput = newPrice
                vm.isFetching = true
            }
        }
    }

    // Piecewise curve: power segment from the threshold on, linear segment below it
    override fun evaluateCurve(p0: Double): Double {
        val vmStats = target as CurveParameters

        return if (p0 >= vmStats.d) {
            (vmStats.a * p0 + vmStats.b).pow(vmStats.gamma) + vmStats.e
        } else {
            vmStats.f + vmStats.c * p0
        }
    }

    override fun then(task: Task<Any?>): Any? {
        return CrashlyticsWorker.runOnSuccess(target as SuccessContinuation<*, *>, task)
    }
}
