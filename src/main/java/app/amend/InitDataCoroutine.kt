/*
 * Shows each string from the view model's amendForm as a trade alert prompt with OK and Cancel
 * buttons, but only while the activity is at least started. The work is nested: a lifecycle-bound
 * block launches a coroutine, that coroutine turns amendForm into a flow, and a collector opens
 * one dialog per value.
 */
package app.amend

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.jaltaren.trading.R
import com.jaltaren.am.trade.AmendOrderActivity
import com.jaltaren.compose.widget.NovaPromptDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.launch

internal class InitDataCoroutine(private val activity: AmendOrderActivity) {

    internal suspend fun execute() {
        // repeatOnLifecycle suspends the caller until the activity is destroyed. The block is
        // cancelled whenever the activity drops below STARTED and runs again on each return, so
        // every restart collects amendForm again and can show its prompts again.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) { InitDataLaunchCoroutine(activity).execute(this) }
    }

    private class InitDataLaunchCoroutine(private val activity: AmendOrderActivity) {

        fun execute(scope: CoroutineScope) {
            scope.launch { InitDataFlowCoroutine(activity).execute() }
        }

        private class InitDataFlowCoroutine(private val activity: AmendOrderActivity) {

            suspend fun execute() {
                activity.viewModel.amendForm.asFlow().collect(InitDataPromptCollector(activity))
            }

            private class InitDataPromptCollector(private val activity: AmendOrderActivity) : FlowCollector<String> {

                override suspend fun emit(value: String) {
                    NovaPromptDialog.show(
                        fm = activity.supportFragmentManager,
                        title = activity.getString(R.string.td_trade_alert),
                        message = value,
                        positiveText = activity.getString(R.string.td_ok),
                        negativeText = activity.getString(R.string.td_cancel),
                    )
                }
            }
        }
    }
}
