/*
 * Reads the saved username and password for the account chosen by the flag, then passes them to
 * the activity's login with the Biometric login type.
 */
package app.login

import app.login.bean.LoginType
import comparison.ComparableUtil
import com.jaltaren.am.login.LoginActivity

internal class BiometricLoginAction(private val activity: LoginActivity, private val biometric: Boolean) : () -> Unit {

    override fun invoke() {
        val username = ComparableUtil.loginStore().getUsername(biometric)
        val pin = ComparableUtil.loginStore().getPassword(biometric)
        activity.login(username, pin, biometric, LoginType.Biometric)
    }
}
