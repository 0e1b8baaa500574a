/*
 * Keeps a PriceAlertRepository and three SnapshotStateLists for Compose to read. The two fetch
 * methods funnel through fetchInto, and cancelPriceAlert wraps a CancelPriceAlert block in a
 * liveData builder.
 */
package app.alert.ui

import alert.api.PriceAlertRepository
import alert.bean.PriceAlertHistoryBean
import app.base.BaseViewModel
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.logging2.Logger2
import app.model2.Outcome
import app.model2.ResultBean
import app.model2.toOutcome

class PriceAlertHistoryViewModel : BaseViewModel() {

    val repository = PriceAlertRepository()

    val alertsState = SnapshotStateList<PriceAlertHistoryBean>()

    val cancelState = SnapshotStateList<PriceAlertHistoryBean>()

    val errorState = SnapshotStateList<PriceAlertHistoryBean>()

    /** The cancelled (inactive) alerts into [cancelState]; [loading] is told when the request starts and ends. */
    suspend fun fetchCancelAlert(loading: (Boolean) -> Unit) = fetchInto(cancelState, loading) { repository.getInactivePriceAlert() }

    /** The triggered alerts (the logs) into [errorState]. */
    suspend fun fetchErrorLog(loading: (Boolean) -> Unit) = fetchInto(errorState, loading) { repository.getPriceAlertHistory() }

    /**
     * Each call builds a new LiveData, and the cancel request runs once it gets an active
     * observer.
     */
    fun cancelPriceAlert(alertId: String): LiveData<Outcome<Any>> = liveData(block = CancelPriceAlert(this, alertId))

    private suspend fun fetchInto(list: SnapshotStateList<PriceAlertHistoryBean>, loading: (Boolean) -> Unit, call: suspend () -> ResultBean<List<PriceAlertHistoryBean>>) {
        loading(true)
        // Success clears the list and refills it so it mirrors the latest response; Failure keeps
        // the old contents and only logs a warning.
        when (val outcome = repository.take(call).toOutcome()) {
            is Outcome.Success -> { list.clear(); list.addAll(outcome.value) }
            is Outcome.Failure -> Logger2.warn("fetch price alerts fail: ${outcome.msg}")
        }
        // Reached after either outcome.
        loading(false)
    }
}
