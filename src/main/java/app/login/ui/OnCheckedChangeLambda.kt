/*
 * A no-argument callback that passes the captured checked value to onCheckedChange.
 */
package app.login.ui

import com.jaltaren.am.login.OpenPasswdForgetAction

internal class OnCheckedChangeLambda(
    private val onCheckedChange: OpenPasswdForgetAction,
    private val checked: Boolean,
) : () -> Unit {
    override fun invoke() {
        onCheckedChange.invoke(checked)
    }
}
