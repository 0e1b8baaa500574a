/*
 * Click handler that reports its index to an optional callback, then sets the boolean state to
 * false.
 */
package app.soltazo

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class ClickCallbackAction(val onClick: ((Int) -> Unit)?, val index: Int, val state: MutableState<Boolean>) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        onClick?.invoke(index)
        state.value = false
    }
}
