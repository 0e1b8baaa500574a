package com.jaltaren.am.trade

import androidx.compose.runtime.Composable
import app.amend.ContractSpecScreen

/**
 * Compose content of [OrderStateDialog]; shows the dialog's bean once it is set.
 */
internal class OrderStateContentLambda(val dialog: OrderStateDialog) {
    /** This content as the composable lambda the dialog's surface runs. */
    val content: @Composable () -> Unit = { invoke() }

    @Composable
    operator fun invoke() {
        val bean = dialog.mBean
        if (bean != null) {
            ContractSpecScreen(
                    bean,
                    DismissOrderStateDialogAction(dialog))
        }
    }
}
