/*
 * Compose content for OrderMainFragment's dropdown menu. It reads the filter-valid and
 * working-order flags from the fragment's view model and routes the filter and cancel-all clicks
 * back to fragment methods.
 */
package com.jaltaren.am.order

import androidx.compose.runtime.Composable
import orders.orderDropdownMenu

class MainContent(
    private val fragment: OrderMainFragment
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        orderDropdownMenu(
            filterValid = fragment.viewModel.filterValid.value,
            hasWorkingOrders = fragment.viewModel.hasWorkingOrders.value,
            onFilterClick = fragment::actionFilterClick,
            onCancelAllClick = fragment::actionCancelAllClick
        )
    }
}
