/*
 * Follows economic calendar updates while the owner is at least created and, for each one,
 * launches a calendar refresh in the home view model's own scope.
 */
package app.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.viewModelScope
import app.global.GlobalValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Refreshes the economic calendar on each update while the owner is at least created.
 */
class CreatedLifecycleCoroutine(
    private val lifecycleOwner: LifecycleOwner,
    private val homeFragmentHolder: FragmentHolder,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        GlobalValue.instance.ecoCalendarUpdates
            .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.CREATED)
            .collect {
                val homeViewModel = homeFragmentHolder.fragment.homeViewModel
                // Launching in viewModelScope lets each refresh run alongside later updates
                // instead of holding up this collector.
                homeViewModel.viewModelScope.launch(block = UpdateEconomicCalendarCoroutine(homeViewModel))
            }
    }
}
