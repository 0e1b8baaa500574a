/*
 * Submits an order amendment through the activity's view model and shows the result. The request
 * runs as a flow on the IO dispatcher, and a loading dialog is shown while it runs. Each emitted
 * Outcome goes to a collector: success shows the submitted message and closes the activity, and
 * failure logs the error and shows its message.
 */
package app.amend

import app.loading.LoadingDialog
import app.logging2.Logger2
import app.model2.Outcome
import app.util.ClipboardHelper
import com.jaltaren.trading.R
import com.jaltaren.am.trade.AmendOrderActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class AmendActionCoroutine(private val activity: AmendOrderActivity) {

    internal suspend fun execute() {
        val viewModel = activity.viewModel
        // flowOn moves only the flow builder, and so amendOrder, onto IO. The onStart,
        // onCompletion and collect stages stay in the caller's context, so the dialog and activity
        // calls run there. The flow is cold, so nothing runs until collect.
        val flow = flow { viewModel.amendOrder(this) }.flowOn(Dispatchers.IO)
        // The loading dialog is shown before the request and dismissed once the flow completes.
        flow.onStart { AmendRefreshCoroutine(activity).execute() }
            .onCompletion { AmendErrorCoroutine(activity).execute(it) }
            .collect(AmendResultCollector(activity))
    }

    private class AmendRefreshCoroutine(private val activity: AmendOrderActivity) {

        internal suspend fun execute() {
            LoadingDialog.show(activity, activity, null, false)
        }
    }

    private class AmendErrorCoroutine(private val activity: AmendOrderActivity) {

        /**
         * This runs on normal completion, on failure and on cancellation alike.
         */
        internal suspend fun execute(cause: Throwable?) {
            LoadingDialog.dismiss()
        }
    }

    private class AmendResultCollector(private val activity: AmendOrderActivity) : FlowCollector<Outcome<OrderData>> {

        /**
         * Outcome values that are neither Success nor Failure are ignored.
         */
        override suspend fun emit(value: Outcome<OrderData>) {
            if (value is Outcome.Success) {
                val text = activity.getString(R.string.td_submitted)
                ClipboardHelper.show(text)
                activity.finish()
            }
            if (value is Outcome.Failure) {
                Logger2.e("amendOrder fail: " + value.error)
                ClipboardHelper.show(value.message)
            }
        }
    }
}
