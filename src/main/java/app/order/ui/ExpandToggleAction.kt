/*
 * Click action that inverts the shared expanded flag and then sets needsMeasure on the
 * constraint-layout parameters it holds.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE_IN_CONSTRUCTOR_ERROR", "EXPOSED_PROPERTY_TYPE")

package app.order.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl as LayoutAlignment
import app.compose.joins.*

@Suppress("unused")
class ExpandToggleAction(
    expanded: MutableState<Boolean>,
    cancelAll: LayoutAlignment
) : () -> Unit {

    private val expandedState: MutableState<Boolean> = expanded
    private val measureParams: LayoutAlignment = cancelAll

    override fun invoke() {
        expandedState.value = !expandedState.value
        // This is raised after the flip, so the next layout pass measures against the new expanded
        // value.
        measureParams.needsMeasure = true
    }
}
