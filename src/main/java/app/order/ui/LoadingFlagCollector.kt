/*
 * Collects Boolean values into the view model's isWorkingPendingLoading, so each emitted flag
 * replaces the current one.
 */
package app.order.ui

import kotlinx.coroutines.flow.FlowCollector

class LoadingFlagCollector(
        private val viewModel: OrderViewModel
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            viewModel.isWorkingPendingLoading.value = value
        }
    }
