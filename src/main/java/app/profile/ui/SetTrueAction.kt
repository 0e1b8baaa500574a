/*
 * A no-argument callback that sets the shared MutableState<Boolean> to true; DeviceUnbindContent
 * remembers one with caseIndex 0 as its button's click action.
 */
package app.profile.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class SetTrueAction(@JvmField val state: MutableState<Boolean>, @JvmField val caseIndex: Int) :
    Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                state.value = true
            }
            else -> {
                state.value = true
            }
        }
    }
}
