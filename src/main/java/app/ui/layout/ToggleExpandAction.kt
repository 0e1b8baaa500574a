/*
 * Flips a boolean state and marks the inline constraint set dirty. The state write schedules a
 * remeasure in any measure policy reading that boolean. The dirty flag makes the constraints apply
 * again on that pass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE_IN_CONSTRUCTOR_ERROR")

package app.ui.layout

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class ToggleExpandAction(
    private val remeasureRequested: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : () -> Unit {
    override fun invoke() {
        remeasureRequested.value = !remeasureRequested.value
        constraintSet.knownDirty = true
    }
}
