/*
 * Fetches webinars through the view model's repository and writes the outcome into the view
 * model's state. flowOn directly follows the repository flow, so only that upstream request runs
 * on Dispatchers.IO, while onStart, onCompletion and collect run in the caller's context.
 * onCompletion sits before catch, so showList returns to true even when the flow throws, and catch
 * then only logs the error.
 */
package app.webinars

import app.logging2.Logger2
import app.home.api.getWebinars
import app.model2.Outcome
import app.util.ClipboardHelper
import com.jaltaren.am.home.webinars.WebinarsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class WebinarsInitDataJob(
    private val viewModel: WebinarsViewModel

) {
    // Loads the webinars; showList stays false while the request runs.
    suspend fun run() {
        val repository = viewModel.repository
        repository.request { repository.getWebinars() }
            .flowOn(Dispatchers.IO)
            .onStart { viewModel.showList.value = false }
            .onCompletion { viewModel.showList.value = true }
            .catch { t ->
                Logger2.error("getWebinars error", t)
            }
            .collect { result ->
                if (result is Outcome.Success) {
                    viewModel.webinars.run {
                        // Clearing first makes each success replace the list instead of appending
                        // to it, so rerunning the job never duplicates entries.
                        clear()
                        addAll(result.data)
                    }
                }
                if (result is Outcome.Failure) {
                    val msg = result.message
                    Logger2.error("getWebinars fail: $msg", result.throwable)
                    ClipboardHelper.show(msg)
                }
            }
    }
}
