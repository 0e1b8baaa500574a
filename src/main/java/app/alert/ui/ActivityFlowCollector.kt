package app.alert.ui

import android.app.Activity
import kotlinx.coroutines.flow.FlowCollector

/** Hands [collector] the values collected for [activity]'s page while it is not finishing (written from its one call, PmpStateFlowCollector). */
class ActivityFlowCollector<T>(private val collector: FlowCollector<T>, private val activity: Activity) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (!activity.isFinishing) collector.emit(value)
    }
}
