/*
 * Collects a boolean flow and asks the view model's refresher to refresh on each true value; a
 * false value does nothing.
 */
package com.jaltaren.trading.alert

import kotlinx.coroutines.flow.FlowCollector
import app.compose.joins.refresh
import app.compose.joins.refresher

class PmpEnabledCollector(private val activity: PriceAlertActivity) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            activity.viewModel.refresher.refresh()
        }
    }
}
