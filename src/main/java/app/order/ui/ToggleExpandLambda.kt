/*
 * A zero-argument callback whose branch is fixed when it is built, because the expanded flag it
 * captures never changes, so every call takes the same path.
 */
package app.order.ui

import kotlin.jvm.internal.Lambda

/**
 * Toggles [expandedState] when [expanded] is set, otherwise calls [onToggle].
 */
class ToggleExpandLambda(
    @JvmField val expanded: Boolean,
    @JvmField val onToggle: () -> Unit,
    @JvmField val expandedState: o000oOoO.OoooooO_2<Boolean>
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        if (expanded) {
            val spacing = OrderScreenKt.DefaultSpacing
            val current = expandedState.value
            expandedState.value = !current
        } else {
            onToggle()
        }
    }
}
