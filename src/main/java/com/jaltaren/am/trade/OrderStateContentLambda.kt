package com.jaltaren.am.trade

import androidx.compose.runtime.Composable
import app.amend.ContractSpecScreen

/**
 * Compose content of [OrderStateDialog]; shows the dialog's bean once it is set.
 */
internal class OrderStateContentLambda(val dialog: OrderStateDialog) {
    @Composable
    operator fun invoke() {
        if (dialog.bean != null) {
            ContractSpecScreen(
                    dialog.bean!!,
                    DismissOrderStateDialogAction(dialog))
        }
    }
}
