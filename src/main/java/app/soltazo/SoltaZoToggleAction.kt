/*
 * Click action that flips a boolean visibility state and marks the alignment tracker as needing an
 * update. The same work happens in both variant branches, and each call inverts the current value,
 * so two clicks bring the state back to where it started.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.soltazo

import constraint.LayoutAlignment
import functions.ComposeFunction0
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.MutableState

/** 按钮点击切换显示状态 */
class SoltaZoToggleAction(
    private val visibleState: MutableState<Boolean>,
    private val tracker: LayoutAlignment,
    private val variant: Int
) : Lambda<Unit>(0), ComposeFunction0<Unit> {
    override fun invoke() {
        when (variant) {
            0 -> {
                // Reads the current value as a Boolean and writes its opposite.
                visibleState.value = !(visibleState.value as Boolean)
                // Set after the flip so the tracker's update sees the new visibility.
                tracker.needsUpdate = true
            }
            else -> {
                visibleState.value = !(visibleState.value as Boolean)
                tracker.needsUpdate = true
            }
        }
    }
}
