/*
 * Loads the public forex list as a flow on the IO dispatcher, turns each result into an Outcome,
 * and on success refills the view model's lists before subscribing their topics on the live
 * channel. isLoading turns true when collection starts and false when it ends, whether it succeeds
 * or fails. Failures are logged.
 */
package app.home.forex

import app.channel.ConnectionState
// pending: uikit: import app.compose.graphics.TextJoiner
import app.home.api.GetPublicForexCoroutine
import app.logging2.Logger2
import app.model2.Outcome
import app.model2.isSuccess
import kotlinx.coroutines.flow.flowOn
import app.util.ClipboardHelper
import com.jaltaren.am.home.forex.PublicForexViewModel
import com.jaltaren.am.home.forex.PublicPmpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun PublicForexViewModel.fetchPublicForex() {
    val searchState = searchState
    val getPublicForex = GetPublicForexCoroutine(searchState, null)

    searchState.asFlow(getPublicForex)
        .flowOn(Dispatchers.IO)
        .catch { e -> Logger2.error("fetchPublicForex error", e) }
        .map { result ->
            if (result.isSuccess()) {
                val data = result.data
                // A successful result with null data is still treated as a failure.
                if (data != null) Outcome.Success(data) else Outcome.Failure("Response data is null")
            } else {
                Outcome.Failure(result.errorMessage(), result.error)
            }
        }
        .onStart { isLoading.value = true }
        .onCompletion { isLoading.value = false }
        .collect { outcome ->
            if (outcome is Outcome.Success) {
                val data = outcome.value
                // Each list is cleared before it is refilled, so a later emission replaces the
                // items instead of appending them; filteredItems holds only the topics.
                allItems.clear()
                allItems.addAll(data)
                forexItems.clear()
                forexItems.addAll(data)
                filteredItems.clear()
                for (forex in data) filteredItems.add(forex.topic)
                // Subscribe the topics only while the channel is connected and active
                val channel = PublicPmpClient.instanceHolder.instance.connection
                // Subscription is skipped when there are no topics, or when the channel is
                // missing, has no connection or is not Active.
                if (channel != null && channel.connection != null && channel.state == ConnectionState.Active && filteredItems.isNotEmpty()) {
                    PublicPmpClient.instanceHolder.instance.subscribe(filteredItems)
                }
            }

            if (outcome is Outcome.Failure) {
                val s = outcome.msg
                Logger2.error("fetchPublicForex fail: " + s, outcome.cause)
                ClipboardHelper.copy(s)
            }
        }
}
