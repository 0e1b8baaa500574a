/*
 * A no-argument callback that calls onToggle with the flag fixed at construction.
 */
package app.login.ui

import com.jaltaren.am.login.BiometricAuthAction

internal class OnToggleLambda(
    private val onToggle: BiometricAuthAction,
    private val enabledFlag: Boolean,
) : () -> Unit {
    override fun invoke() {
        onToggle.invoke(enabledFlag)
    }
}
