package app.alert.content

import androidx.compose.runtime.MutableState

/**
 * Coroutine body that sets [state] to `true`.
 */
class SetStateTrueCoroutine(
    val state: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        state.value = true
    }
}
