/*
 * On every LoginSignal it collects, clears the repository's api and resets the order selection and
 * filter state held by the view model.
 */
package app.order.ui

import app.global.LoginSignal
import kotlinx.coroutines.flow.FlowCollector

class ResetStateCollector(
        private val viewModel: OrderViewModel
    ) : FlowCollector<LoginSignal> {
        override suspend fun emit(value: LoginSignal) {
            viewModel.orderRepository.api = null
            viewModel.selectedOrderId = ""
            viewModel.isOcoOrder = false
            viewModel.filterValid.value = false
            // Each selection is set back to the full option list it draws from.
            viewModel.orderTypeSelected = viewModel.orderTypeOptions
            viewModel.productTypeSelected = viewModel.productTypeOptions
            viewModel.orderStatusSelected = viewModel.orderStatusOptions
        }
    }
