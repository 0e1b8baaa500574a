/*
 * Turns a LiveData into Compose state: a remembered state takes the current value, then an
 * observer updates it until the composition leaves or the LiveData changes.
 */
package app.compose.joins

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** compose-runtime-livedata's `observeAsState` (not served): the live data's values as a state. */
@Composable
fun <T> LiveData<T>.observeAsState(): State<T?> = observeAsState(value)

@Composable
fun <R, T : R> LiveData<T>.observeAsState(initial: R): State<R> {
    // An unset LiveData starts at initial rather than null; keying on this gives a new LiveData a
    // fresh state.
    val state = remember(this) { mutableStateOf(if (isInitialized) value as R else initial) }
    DisposableEffect(this) {
        val observer = Observer<T> { state.value = it }
        observeForever(observer)
        // observeForever has no lifecycle, so this removal is the only thing that stops updates.
        onDispose { removeObserver(observer) }
    }
    return state
}
