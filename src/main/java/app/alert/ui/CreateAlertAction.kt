/*
 * Creates a new price alert through a single repository call wrapped in a cold flow, using the
 * same loading and error handling as the amend path. onStart shows loading first, and the call
 * then runs. Either onCompletion on a clean finish or catch on an upstream exception hides the
 * loading. Results reach CreateAlertCollector through MappingCollector and are typed as
 * Outcome<Int>.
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

class CreateAlertAction (
    private val activity: PriceAlertActivity,
) {

    suspend fun execute() {
        val request = activity.viewModel.buildAlertRequest()

        // Because catch is placed after onCompletion, onCompletion only hides loading when no
        // upstream error occurred. catch covers the error path.
        kotlinx.coroutines.flow.flow { emit(activity.viewModel.alertRepository.createPriceAlert(request)) }
            .onStart { CreateAlertSuccess(activity)() }
            .onCompletion { cause -> if (cause == null) activity.hideLoading() }
            .catch { throwable -> CreateAlertError(activity)(throwable) }
            .collect(
                MappingCollector(
                    CreateAlertCollector(activity)
                ))
    }

    class CreateAlertSuccess(
        private val activity: PriceAlertActivity
    ) {

        suspend operator fun invoke() {
            activity.showLoading()
        }
    }

    class CreateAlertError(
        private val activity: PriceAlertActivity
    ) {

        /**
         * The throwable is swallowed here, so the exception does not propagate out of execute.
         */
        suspend operator fun invoke(throwable: Throwable) {
            activity.hideLoading()
        }
    }

    class CreateAlertCollector(
        private val activity: PriceAlertActivity
    ) : FlowCollector<Outcome<Int>> {

        /**
         * Only Success and Failure are handled, and any other outcome is ignored.
         */
        override suspend fun emit(value: Outcome<Int>) {
            if (value is Outcome.Success) {
                // On success only the state is set to CreateSuccess, and the Int payload is not
                // read.
                activity.viewModel.updateState(SaveState.CreateSuccess)
            }
            if (value is Outcome.Failure) {
                value.msg.let { error ->
                    Logger2.log("PriceAlert create fail: $error")
                    // The failure text goes to both the log and the clipboard, with no state
                    // update.
                    ClipboardHelper.copyToClipboard(error)
                }
            }
        }
    }
}
