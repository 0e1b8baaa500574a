/*
 * Invokes onConfirm, then calls AppSettings.setOpenBiometricShown with false and the dismissible
 * flag set at construction.
 */
package app.login.ui

import app.countryinfo.AppSettings
import com.jaltaren.am.login.LoginSuccessAction

internal class DismissDialogAction(private val onConfirm: LoginSuccessAction, private val dismissible: Boolean) :
    () -> Unit {
    override fun invoke() {
        onConfirm.invoke()
        AppSettings.setOpenBiometricShown(false, dismissible)
    }
}
