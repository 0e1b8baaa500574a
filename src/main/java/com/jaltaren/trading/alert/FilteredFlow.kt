/*
 * Relays an upstream flow of topic fields to the collector. It checks the view model's spec once
 * per value, so values that arrive while the spec is null are dropped rather than held back.
 */
package com.jaltaren.trading.alert

import app.topic.TopicFields as PmpData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredFlow(
    private val upstream: Flow<PmpData>,
    private val activity: PriceAlertActivity
) : Flow<PmpData> {

    override suspend fun collect(collector: FlowCollector<PmpData>) {
        upstream.collect { value ->
            // Values pass only once the view model has its spec
            if (activity.viewModel.spec != null) {
                collector.emit(value)
            }
        }
    }
}
