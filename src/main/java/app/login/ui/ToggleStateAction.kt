/*
 * Flips a boolean state and marks the stored constraints object by setting OooOO0o to true.
 */
package app.login.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda
import o0000o0o.OooOOo0_2

class ToggleStateAction constructor(
    private val state: MutableState<Boolean>,
    private val constraints: OooOOo0_2,
    private val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // Reads and then writes the negation, so the value alternates and two calls
                // restore the starting value.
                state.value = !state.value
                // Set after the toggle on every call and never cleared here.
                constraints.OooOO0o = true
                return Unit
            }
            else -> {
                state.value = !state.value
                constraints.OooOO0o = true
                return Unit
            }
        }
    }
}
