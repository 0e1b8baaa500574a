/*
 * Runs onDismiss, then onNavigate, then AppSettings.setShowOpenBiometric with false and the
 * dismissible flag, in that order.
 */
package app.login.ui

import app.countryinfo.AppSettings
import com.jaltaren.am.login.LoginSuccessAction

internal class DismissAndNavigateAction(
    private val onDismiss: () -> Unit,
    private val onNavigate: LoginSuccessAction, private val dismissible: Boolean
) :
    () -> Unit {
    override fun invoke() {
        onDismiss.invoke()
        onNavigate.invoke()
        AppSettings.setShowOpenBiometric(false, dismissible)
    }
}
