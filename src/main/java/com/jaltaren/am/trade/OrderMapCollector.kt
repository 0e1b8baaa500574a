/*
 * Turns each value into the Boolean returned by the view model's priceFormatter.applyValues and
 * emits that downstream.
 */
package com.jaltaren.am.trade

import kotlinx.coroutines.flow.FlowCollector
import app.topic.TopicFields

class OrderMapCollector<T>(
    private val downstream: FlowCollector<Boolean>,
    private val activity: AmendOrderActivity
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // If a value is not TopicFields, this cast throws ClassCastException and ends the
        // collection.
        val data = value as TopicFields

        val result = activity.viewModel.priceFormatter
            .applyValues(data)

        downstream.emit(result)
    }
}
