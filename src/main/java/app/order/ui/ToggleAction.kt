package app.order.ui

import androidx.compose.runtime.MutableState
import app.ui.layout.LayoutAlignment
import kotlin.jvm.internal.Lambda

class ToggleAction(private val state: MutableState<Boolean>, private val owner: LayoutAlignment, private val kind: Int) : Lambda<Unit>(0), () -> Unit { override operator fun invoke(){when(kind){0 -> { state.value = (state.value as Boolean).not(); owner.needsRemeasure = true}; else -> { state.value = (state.value as Boolean).not(); owner.needsRemeasure = true} } } }
