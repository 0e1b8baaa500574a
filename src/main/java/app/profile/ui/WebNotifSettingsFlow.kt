/*
 * Turns a flow of server results into a flow of Booleans. Each ResultBean yields true on success.
 * On failure it logs the error, shows the message to the user and yields false. Every collect call
 * collects the source again.
 */
package app.profile.ui

import app.logging2.Logger2
import app.model2.ResultBean
import app.model2.isSuccess
import app.util.ClipboardHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WebNotifSettingsFlow(private val source: Flow<ResultBean<*>>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(WebNotifSettingsMapper(collector))
    }

    class WebNotifSettingsMapper(
        private val collector: FlowCollector<Boolean>,
    ) : FlowCollector<ResultBean<*>> {
        override suspend fun emit(value: ResultBean<*>) {
            val ok: Boolean
            if (value.isSuccess()) {
                ok = true
            } else {
                Logger2.error("updateWebNotificationSettings fail: ${value.errorMessage}")
                ClipboardHelper.showError(value.errorMessage())
                ok = false
            }
            // A failure is emitted as false rather than thrown, so downstream receives exactly one
            // Boolean per result.
            collector.emit(ok)
        }
    }
}
