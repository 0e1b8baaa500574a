/*
 * Feeds PMP state events into the view model's quote data, passing only events for the current
 * topic while the state is enabled and ready, and suspends while the flow keeps emitting.
 */
package app.soltazo

import app.logging2.Logger2
import app.pmp.PMPManager2
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter

suspend fun SoltaZoViewModel.SwitchContractCoroutine() {
    PMPManager2.getInstance().stateEvents
        .filter { state.isEnabled() }
        .filter { state.isReady() }
        .filter { it.topic == state.currentTopic() }
        .catch {
            Logger2.error("Trade, pmpDataFlow error", it)
        }
        .collect {
            state.quoteData().update(it)
        }
}
