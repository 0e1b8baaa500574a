/*
 * Zero-argument action that sets the captured boolean state to false.
 */
package app.soltazo

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class SetFalseAction(val state: MutableState<Boolean>) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        state.value = false
    }
}
