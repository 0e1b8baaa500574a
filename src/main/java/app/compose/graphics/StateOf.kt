package app.compose.graphics

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineDispatcher

/** A snapshot state set from [dispatcher]'s threads too (snapshot states are thread-safe). */
@Suppress("UNUSED_PARAMETER")
fun <T> stateOf(value: T, dispatcher: CoroutineDispatcher): MutableState<T> = mutableStateOf(value)
