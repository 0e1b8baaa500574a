package states

import androidx.compose.runtime.SnapshotMutationPolicy

/** `mutableStateOf(value, policy)` (the trade screen host's remeasure and content states). */
object StateFactory {
    @Suppress("UNCHECKED_CAST")
    fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<*>) =
        androidx.compose.runtime.mutableStateOf(value, policy as SnapshotMutationPolicy<T>)
}
