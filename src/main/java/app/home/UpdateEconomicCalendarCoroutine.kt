package app.home

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body of updateEconomicCalendar: shows the refreshing state while the calendar is loaded.
 */
class UpdateEconomicCalendarCoroutine(private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.isRefreshing.value = true
        viewModel.canShowEconomicEvents()
        viewModel.isRefreshing.value = false
    }
}
