package app.compose.joins

import androidx.compose.runtime.MutableState

/** Lowered `state.setValue(value)`: the state's value set. */
fun <T> MutableState<T>.setValue(value: T) {
    this.value = value
}

