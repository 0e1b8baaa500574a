package app.compose.graphics

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy

/** Compose's `mutableStateOf(value, policy)` under the name the trade & quote view model calls it by. */
fun <T> mutableLiveDataOf(value: T, policy: SnapshotMutationPolicy<*>): MutableState<T> = ComposeStates.mutableStateOf(value, policy)
