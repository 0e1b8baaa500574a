/*
 * A zero-argument callable for PriceAlertLogsFragment that launches FetchDataContinuation in the
 * fragment's lifecycle scope, skipping the launch while loadingState is true.
 */
package com.jaltaren.trading.alert

import app.alert.ui.FetchDataContinuation
import kotlinx.coroutines.launch
import functions.ComposeFunction0
import app.compose.joins.FunctionRef as FunctionReference
import androidx.lifecycle.lifecycleScope

class LogsFragmentLoadFunction(i: Int, obj: Any?, cls: Class<*>, str: String, str2: String, i2: Int) : FunctionReference(i, obj, cls, str, str2, i2), ComposeFunction0<Unit> {
    override fun invoke() {
        // The cast throws ClassCastException if the reference was bound to any other receiver
        // type.
        val receiver = this.receiver as PriceAlertLogsFragment
        // Load only when no request is running
        if (!receiver.loadingState.value) {
            receiver.lifecycleScope.launch(block = FetchDataContinuation(receiver, null))
        }
    }
}
