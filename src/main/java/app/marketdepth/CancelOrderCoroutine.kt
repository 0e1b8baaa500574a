/*
 * Cancels one working order through the activity's view model and reports the outcome. A loading
 * dialog covers the request. Success shows the submitted text, failure logs and shows its message,
 * and a thrown error only refreshes the order list.
 */
package app.marketdepth

import app.util.ClipboardHelper
import app.coroutine.Strings
import app.loading.LoadingDialog as Loading
import app.logging2.Logger2
import app.model2.Outcome
import app.order.bean.OrderWorkingBean
import com.jaltaren.trading.R
import com.jaltaren.am.marketdepth.MarketDepthActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Cancels a working order and reports the outcome to the user.
 */
class CancelOrderCoroutine(
    private val activity: MarketDepthActivity,
    private val cancelBean: OrderWorkingBean
) {

    suspend fun execute() {
        // flowOn moves only the upstream cancel request to IO, so onStart, onCompletion, catch and
        // collect run in the caller's context.
        activity.viewModel
            .cancelWorkingOrder(cancelBean)
            .flowOn(Dispatchers.IO)
            .onStart {
                Loading.show(activity, activity, null, false)
            }
            .onCompletion { Loading.dismiss() }
            .catch { throwable ->
                activity.refreshOrders()
            }
            .collect { outcome ->
                when (outcome) {
                    is Outcome.Success -> {
                        ClipboardHelper.show(Strings[R.string.td_submitted])
                    }
                    is Outcome.Failure -> {
                        // The same message is logged and then shown to the user.
                        val msg = outcome.msg
                        Logger2.error("cancel order failure: $msg")
                        ClipboardHelper.show(msg)
                    }
                }
            }
    }
}
