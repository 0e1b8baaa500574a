/*
 * Mirrors the stored red-color flag into a Compose state. run suspends while it collects the data
 * store flow, writing every emitted value into colorState until the flow ends or is cancelled.
 */
package app.profile.ui

import androidx.compose.runtime.MutableState
import app.countryinfo.AppDataStore
import kotlinx.coroutines.flow.FlowCollector

class ColorSetCollector(private val colorState: MutableState<Boolean>) {
    suspend fun run() = AppDataStore.instance.riseRedColorFlow().collect(
        ColorStateEmitter(colorState)
    )

    private class ColorStateEmitter(
        private val colorState: MutableState<Boolean>,
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            colorState.value = value
        }
    }
}
