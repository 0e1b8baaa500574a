/*
 * Sends the one-click trading confirmation choice to the server and stores it locally only after
 * the server accepts it. run wraps the update call in a flow from the view model's repository and
 * shows a loading indicator around it. PlaceStateEmitter then either saves the flag or shows the
 * error message.
 */
package app.profile.ui

import app.base.BaseComponent
import app.compose.joins.hideLoading
import app.compose.joins.showLoading
import app.countryinfo.AppDataStore
import app.model2.ResultBean
import app.model2.isSuccess
import app.profile.api.updateOneClickTradingSettings
import app.profile.bean.OneClickTradingSettingsBean as TradeQuoteRepo
import app.util.ClipboardHelper
import com.jaltaren.am.profile.TradeQuoteActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class PlaceStateCollector(
    private val activity: TradeQuoteActivity,
    private val confirmed: Boolean,
) {
    suspend fun run() {
        val viewModel = activity.viewModel
        val repo = TradeQuoteRepo(listOf(1), confirmed)
        val repository = viewModel.repository
        // flowOn moves only the upstream update call onto the IO dispatcher. The onStart and
        // onCompletion steps and the emitter stay in the collector's context, and onCompletion
        // also runs after a failure or cancellation, so loading is hidden in every case.
        repository.asFlow { repo.updateOneClickTradingSettings(repository) }.flowOn(Dispatchers.IO)
            .onStart { BaseComponent.showLoading(activity) }
            .onCompletion { activity.hideLoading() }
            .collect(PlaceStateEmitter(confirmed))
    }

    private class PlaceStateEmitter(
        private val confirmed: Boolean,
    ) : FlowCollector<ResultBean<*>> {
        override suspend fun emit(value: ResultBean<*>) {
            if (value.isSuccess()) {
                // The local value is written only on success, so a rejected update leaves the
                // previously stored setting in place.
                AppDataStore.instance.saveConfirmPlace(confirmed)
            } else {
                ClipboardHelper.showError(value.errorMessage())
            }
        }
    }
}
