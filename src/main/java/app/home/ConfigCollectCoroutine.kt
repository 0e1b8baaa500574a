/*
 * Listens on the push order channel only while the owner is at least resumed, keeps just
 * order-state items, and has the current home fragment reload its data for each one.
 */
package app.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import app.push.OrderStateBean as OrderState
import app.push.PushChannels
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterIsInstance

/**
 * Refreshes the home screen on order state updates while the owner is resumed.
 */
class ConfigCollectCoroutine(
    private val lifecycleOwner: LifecycleOwner,
    private val homeFragmentHolder: FragmentHolder,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PushChannels.orderChannel
            .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .filterIsInstance<OrderState>()
            .collect {

                // The fragment is read from the holder on each item, so whichever fragment the
                // holder has at that moment is refreshed.
                homeFragmentHolder.fragment.refreshData()
            }
    }
}
