package app.compose.graphics

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import runtime.IoDispatcher

/**
 * A view model's observable value, as a live data's: each set notifies (`neverEqualPolicy()`), also of the same list set
 * again after a refill in place (the first commit's view models set their lists so). A list is held as it was set (a
 * copy): composables given the same instance again skip (the compiler's strong skipping), a lazy list keeps its old size.
 */
@Suppress("UNUSED_PARAMETER")
fun <T> mutableLiveData(value: T, policy: IoDispatcher): MutableState<T> = LiveDataState(mutableStateOf(value, neverEqualPolicy()))

private class LiveDataState<T>(private val state: MutableState<T>) : MutableState<T> by state {
    @Suppress("UNCHECKED_CAST")
    override var value: T
        get() = state.value
        set(value) { state.value = (if (value is List<*>) value.toList() else value) as T }
}
