package app.entityselect

import constraintlayout.LayoutAlignment
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.MutableState

class ToggleStateLambda(
    val state: MutableState<Boolean>,
    val type: LayoutAlignment,
    val kind: Int
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        state.value = !state.value
        type.dirty = true
    }
}
