/*
 * Forwards each received name, along with the Boolean captured at construction, to onFieldChanged.
 */
package app.login.ui

import com.jaltaren.am.login.PasswdResetAction

internal class OnFieldChangedLambda(
    private val onFieldChanged: PasswdResetAction,
    private val value: Boolean,
) : (String) -> Unit {
    override fun invoke(name: String) {
        onFieldChanged.invoke(name, value)
    }
}
