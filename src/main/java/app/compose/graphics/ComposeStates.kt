/*
 * Forwards to Compose's mutableStateOf and to the owner's lifecycleScope.
 */
package app.compose.graphics

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/** Compose's `mutableStateOf(value, policy)` and lifecycle's `lifecycleScope` as the compiled callers call them. */
object ComposeStates {
    /**
     * The policy is cast to T's policy type without a check, so a mismatched policy fails only
     * when it compares values.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<*>): MutableState<T> =
        androidx.compose.runtime.mutableStateOf(value, policy as SnapshotMutationPolicy<T>)

    fun lifecycleScope(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope
}
