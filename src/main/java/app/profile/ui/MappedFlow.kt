/*
 * Turns each upstream ResultBean into exactly one Boolean: true on success, otherwise false after
 * logging a warning and showing the error message through ClipboardHelper.
 */
package app.profile.ui

import app.logging2.Logger2
import app.model2.ResultBean
import app.model2.isSuccess
import app.util.ClipboardHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class MappedFlow(
    private val upstream: Flow<ResultBean<*>>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { resultBean ->
            val passed = if (resultBean.isSuccess()) {
                true
            } else {
                // The log records msg, while the user sees errorMessage().
                Logger2.warn("updatePushSettings fail: ${resultBean.msg}")
                ClipboardHelper.show(resultBean.errorMessage())
                false
            }
            collector.emit(passed)
        }
    }
}
