/*
 * Amends an existing price alert by wrapping one repository call in a single-value flow and
 * reacting on the activity. Loading is shown in onStart before the call runs. It is hidden by
 * onCompletion when the flow ends normally, or by catch when the upstream call throws. The result
 * passes through ResponseMappingCollector into AmendAlertCollector, which updates view-model state
 * or records the failure message.
 */
package app.alert.ui

import alert.bean.SaveState
import app.compose.joins.hideLoading
import app.compose.joins.showLoading
import app.logging2.Logger2
import app.model2.Outcome
import app.util.ClipboardHelper
import com.jaltaren.trading.alert.PriceAlertActivity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class AmendAlertAction(
    private val activity: PriceAlertActivity,
) {

    suspend fun execute() {
        // The request is built once, before the flow is collected.
        val request = activity.viewModel.buildAlertRequest()

        // onCompletion sits above catch, so an upstream exception reaches it with a non-null cause
        // and it skips hiding. catch then hides the loading instead, so each of those paths hides
        // it exactly once.
        kotlinx.coroutines.flow.flow { emit(activity.viewModel.alertRepository.amendPriceAlert(request)) }
            .onStart { AmendAlertSuccess(activity)() }
            .onCompletion { cause -> if (cause == null) activity.hideLoading() }
            .catch { throwable -> AmendAlertError(activity)(throwable) }
            .collect(
                ResponseMappingCollector(
                    AmendAlertCollector(activity)
                ))
    }

    class AmendAlertSuccess(
        private val activity: PriceAlertActivity
    ) {

        suspend operator fun invoke() {
            activity.showLoading()
        }
    }

    class AmendAlertError(
        private val activity: PriceAlertActivity
    ) {

        /**
         * The throwable is not inspected or rethrown, so an upstream failure ends execute quietly
         * with only the loading hidden.
         */
        suspend operator fun invoke(throwable: Throwable) {
            activity.hideLoading()
        }
    }

    class AmendAlertCollector(
        private val activity: PriceAlertActivity
    ) : FlowCollector<Outcome<Boolean>> {

        /**
         * A value that is neither Success nor Failure changes nothing.
         */
        override suspend fun emit(value: Outcome<Boolean>) {
            if (value is Outcome.Success) {
                activity.viewModel.updateState(SaveState.AmendSuccess)
            }
            if (value is Outcome.Failure) {
                // The failure message is both logged and placed on the clipboard. The view-model
                // state is left unchanged in this case.
                value.msg.let { error ->
                    Logger2.log("PriceAlert amend fail: $error")
                    ClipboardHelper.copyToClipboard(error)
                }
            }
        }
    }
}
