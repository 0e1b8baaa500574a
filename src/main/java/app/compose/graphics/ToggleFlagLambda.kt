/*
 * Three zero-argument actions behind one Function0. Case 0 selects all text and closes the context
 * menu. Case 1 clears a Boolean state and then runs a callback. Any other index flips a Boolean
 * state and marks a LayoutAlignment as invalidated.
 */
package app.compose.graphics

import androidx.compose.runtime.MutableState
import app.ui.alignment.LayoutAlignment
import app.ui.focus.ContextMenuState
import kotlin.jvm.internal.Lambda

class ToggleFlagLambda(
    @JvmField val caseIndex: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                (second as TextSelectionManager).selectAll()
                (first as ContextMenuState).status.value = ContextMenuState.Status.Closed
                Unit
            }
            // The flag is set to false before the callback runs, so the callback already sees it
            // cleared.
            1 -> {
                (second as MutableState<Boolean>).value = false
                (first as Function0<*>).invoke()
                Unit
            }
            else -> {
                // The same state is read and written back negated, and invalidated is set to true
                // after every flip.
                val state = first as MutableState<Boolean>
                state.value = !(state.value as Boolean)
                (second as LayoutAlignment).invalidated = true
                Unit
            }
        }
    }
}
