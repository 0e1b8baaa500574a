/*
 * Zero-argument callback that inverts the captured Boolean state, so false becomes true and true
 * becomes false. It then sets dirty on the captured inline constraint set, always in that order,
 * each time it runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE_IN_CONSTRUCTOR_ERROR", "EXPOSED_RECEIVER_TYPE")

package app.entityselect

import androidx.constraintlayout.compose.ConstraintSetForInlineDsl as LayoutAlignment
import app.compose.joins.dirty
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
