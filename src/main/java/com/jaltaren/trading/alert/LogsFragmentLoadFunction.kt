package com.jaltaren.trading.alert

import app.alert.ui.FetchDataContinuation
import coroutines.launch
import functions.ComposeFunction0
import kotlin.jvm.internal.FunctionReference
import lifecycle.lifecycleScope

class LogsFragmentLoadFunction(i: Int, obj: Any?, cls: Class<*>, str: String, str2: String, i2: Int) : FunctionReference(i, obj, cls, str, str2, i2), ComposeFunction0<Unit> {
    override fun invoke() {
        val receiver = this.receiver as PriceAlertLogsFragment
        // Load only when no request is running
        if (!receiver.loadingState.value) {
            receiver.lifecycleScope.launch(block = FetchDataContinuation(receiver, null))
        }
    }
}
