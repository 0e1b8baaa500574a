/*
 * Sends the enabled flag through the activity's repository on the IO dispatcher, then saves it
 * locally on success or shows the error message.
 */
package app.profile.ui

import app.base.BaseComponent
import app.compose.joins.hideLoading
import app.util.ClipboardHelper
import com.jaltaren.am.profile.TradeQuoteActivity
import app.compose.joins.ContractConverter
import app.countryinfo.AppDataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import app.profile.bean.OneClickTradingSettingsBean as QuoteConfRequest

internal class ConfirmAmendStateChange(
    private val activity: TradeQuoteActivity,
    private val enabled: Boolean
) {

    /**
     * Suspends until the flow ends, and the stored flag changes only after a successful result.
     */
    suspend operator fun invoke() {
        val viewModel = activity.viewModel
        val request = QuoteConfRequest(ContractConverter.convert(2), enabled)
        // flowOn moves only the upstream request to IO, so onStart, onCompletion and collect stay
        // in the caller's context.
        viewModel.repository.updateQuoteConf(request)
            .flowOn(Dispatchers.IO)
            .onStart {
                BaseComponent.attach(activity)
            }
            .onCompletion {
                // onCompletion also runs on failure or cancellation, so loading is hidden either
                // way.
                activity.hideLoading()
            }
            .collect {
                if (it.isSuccess) {
                    AppDataStore.instance.saveConfirmAmend(enabled)
                } else {
                  ClipboardHelper.showError(it.errorMessage)
                }
            }
    }
}
