/*
 * Wraps a shared flow of topic data so its collector only receives values that arrive while the
 * activity's view model holds a subscription. Values that arrive without one are dropped, not
 * buffered.
 */
package com.jaltaren.am.trade

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import app.topic.TopicFields as PmpData

class FilteredFlow(
    private val source: SharedFlow<PmpData>,
    private val activity: AmendOrderActivity,
) : Flow<PmpData> {

    override suspend fun collect(collector: FlowCollector<PmpData>) {
        // Only pass values on while the view model holds a subscription
        source.collect { value ->
            if (activity.viewModel.subscription != null) {
                collector.emit(value)
            }
        }
    }
}
