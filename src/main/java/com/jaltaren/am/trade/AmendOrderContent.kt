/*
 * Draws the amend-order screen as a composable function object. Until the view model's setup flag
 * reads true, it shows only a centered loader. After that it renders the order alert, passing
 * callbacks that are each built around the activity, and both the alert's enabled state and its
 * confirmation follow the activity's disabled flag.
 */
package com.jaltaren.am.trade

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import app.compose.joins.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.trade.ui2.RenderOrderAlert
import app.ui.dialog.DottedLoader

class AmendOrderContent(private val activity: AmendOrderActivity) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val state = activity.viewModel.setupDone.observeAsState().value
        // A null value, before anything has been emitted, counts as not ready, the same as false.
        if (state != true) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                DottedLoader()
            }
            return
        }

        // The Amend button checks (and amends or asks first); the confirmation shows while `disabledState` is set.
        RenderOrderAlert(
            viewModel = activity.viewModel,
            onOrderModifyEvent = AmendOrderCheckAction(activity),
            enable = !activity.disabledState.value,
            showBracketOrder = activity.disabledState.value,
            onBracketPageGone = ResetAmendFlagAction(activity),
            onBracketPriceRefresh = AmendOrderAmendAction(activity),
            finishAction = FinishActivityAction(activity)
        )
    }
}
