package app.summary.ui

/** The summary screen's view model under the name its refresh coroutine is written against. */
typealias SummaryViewModel = AmendOrderViewModel

/** Reloads the account and positions from the server, then publishes them (see [refreshData]). */
suspend fun AmendOrderViewModel.refreshDataCoroutine() = refreshData()
