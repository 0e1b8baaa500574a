/*
 * Kinds 0 and 1 flip a boolean state, set OooOO0o on extra and return Unit. Any other kind treats
 * target as a checker and extra as a CoroutineScope, and returns a boolean.
 */
package announcement

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import constraint.OooOO0o
import Oooo00o.OooO0O0

/**
 * Shared body of three no-argument lambdas, selected by [kind].
 */
class ToggleAction(
    val kind: Int,
    val target: Any?,
    val extra: Any?,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // First toggle
                val state = target as MutableState<Boolean>
                // Kinds 0 and 1 run identical steps, so each call turns true into false or false
                // into true.
                state.value = !state.value
                val alignment = extra as o0000o0o.OooOOo0_2
                alignment.OooOO0o = true
                Unit
            }
            1 -> {
                // Second toggle
                val state = target as MutableState<Boolean>
                state.value = !state.value
                val alignment = extra as o0000o0o.OooOOo0_2
                alignment.OooOO0o = true
                Unit
            }
            else -> {
                // Launches only when the state check passes and reports whether it did
                val scope = extra as CoroutineScope
                val toggleTarget = target as Oooo00o.OooO0O0_2
                // launch returns without waiting, so true means the coroutine was started, not
                // that it finished. A failed check launches nothing.
                if (toggleTarget.OooO0O0()) {
                    scope.launch(block = Oooo00o.OooOo0o_2(toggleTarget, null) as suspend CoroutineScope.() -> Unit)
                    true
                } else {
                    false
                }
            }
        }
    }
}
