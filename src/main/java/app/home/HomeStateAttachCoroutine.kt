/*
 * Suspends in repeatOnLifecycle, invoking one HomeStateAttachJob instance each time the owner
 * enters the given state and cancelling it when the owner falls below that state.
 */
package app.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [HomeStateAttachJob] every time the owner's lifecycle reaches [state].
 */
class HomeStateAttachCoroutine(
    private val lifecycleOwner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val homeFragmentHolder: FragmentHolder,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        lifecycleOwner.repeatOnLifecycle(state, HomeStateAttachJob(lifecycleOwner, homeFragmentHolder))
    }
}
