package app.compose.graphics

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineDispatcher

/** A snapshot state set from [dispatcher]'s threads too (snapshot states are thread-safe). */
@Suppress("UNUSED_PARAMETER")
fun <T> stateOf(value: T, dispatcher: CoroutineDispatcher): MutableState<T> = mutableStateOf(value)

/** A snapshot state under [policy] (`mutableStateOf(value, policy)`). */
@Suppress("UNCHECKED_CAST")
fun <T> stateOf(value: T, policy: SnapshotMutationPolicy<Any?>): MutableState<T> = mutableStateOf(value, policy as SnapshotMutationPolicy<T>)
