/*
 * Refreshes the account through the repository, showing a loading flag for the whole request and
 * logging failures; only a true result copies currency and exchange rates from the repository
 * model into view state and publishes it.
 */
package app.summary.ui

import app.logging2.Logger2
import app.summary.SummaryMgr
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

suspend fun SummaryViewModel.refreshData() {
    repository.refreshAccount(true)
        .flowOn(Dispatchers.IO)
        .onStart {
            loading.value = true
        }
        .onCompletion {
            // onCompletion also runs when the flow fails, so loading is cleared even though catch
            // below swallows the error.
            loading.value = false
        }
        .catch {
            Logger2.error("Summary, refreshData error", it)
        }
        .collect {
            if (it) {
                // With SummaryMgr disabled, the view falls back to "USD" and an empty rate list
                // instead of model values.
                currency.value = if (SummaryMgr.isEnabled()) {
                    repository.model.currency
                } else {
                    "USD"
                }
                minAmount.value =
                    if (SummaryMgr.isEnabled()) {
                        repository.model.exchangeRates
                    } else {
                        emptyList()
                    }
                publishState()
            }
        }
}
