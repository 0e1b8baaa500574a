/*
 * Compose content for OrderFilterDialog. It passes the dialog's side, status and type selections
 * and its view model to the filter panel, and dismisses the dialog when the panel closes.
 */
package com.jaltaren.am.order

import androidx.compose.runtime.Composable
import orders.OrderFilterPanel

class FilterDialogContent(
    private val dialog: OrderFilterDialog
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        OrderFilterPanel(
            selectedSides = dialog.sideFilters,
            selectedStatuses = dialog.statusFilters,
            selectedTypes = dialog.orderTypeFilters,
            onDismiss = { dialog.dismissAllowingStateLoss() },
            viewModel = dialog.viewModel
        )
    }
}
