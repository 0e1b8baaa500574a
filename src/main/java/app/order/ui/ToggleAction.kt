/*
 * A no-argument callback that flips a boolean state and flags the constraint owner for
 * remeasuring.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE_IN_CONSTRUCTOR_ERROR", "EXPOSED_PROPERTY_TYPE")

package app.order.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl as LayoutAlignment
import app.compose.joins.*
import kotlin.jvm.internal.Lambda

/**
 * The state is flipped before needsRemeasure is set, so the next measure sees the new value. For
 * example, false becomes true. Both kind branches do the same thing.
 */
class ToggleAction(private val state: MutableState<Boolean>, private val owner: LayoutAlignment, private val kind: Int) : Lambda<Unit>(0), () -> Unit { override operator fun invoke(){when(kind){0 -> { state.value = (state.value as Boolean).not(); owner.needsRemeasure = true}; else -> { state.value = (state.value as Boolean).not(); owner.needsRemeasure = true} } } }
