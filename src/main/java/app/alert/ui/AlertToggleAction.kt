/*
 * Acts on a shared Boolean flag by kind: 0 clears it and returns Unit, while any other kind
 * returns its current value unchanged.
 */
package app.alert.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

/**
 * 开关状态动作：kind 为 0 时置为 false，否则返回当前值。
 */
internal class AlertToggleAction(val state: MutableState<Boolean>, val kind: Int) : Lambda<Any?>(0), Function0<kotlin.Any?> {
    override fun invoke(): kotlin.Any? {
        when (kind) {
            0 -> {
                state.value = false
                return Unit
            }
            else -> return state.value
        }
    }
}
