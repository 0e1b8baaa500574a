/*
 * Compose content lambda for account settings. It passes AccountSettingsScreen the current values
 * of the activity's sessionStatus and securityState as the two-factor and biometric flags. Each
 * callback is wired to an activity start, a route navigation or a confirm dialog.
 */
package com.jaltaren.am.profile

import account.AccountManager
import actions.PromptConfirmAction
import android.content.Intent
import app.countryinfo.UserSettings
import app.entityselect.Strings
import app.navigation.RouteBuilder
import androidx.compose.runtime.Composer
import ui.AccountSettingsScreen
import com.jaltaren.compose.widget.NovaPromptDialog
import com.jaltaren.flutter.NovaFlutterActivity
import kotlin.jvm.internal.Lambda

class AccountSecurityContent(val activity: AccountSecurityActivity) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Inputs unchanged since the last composition: skip this group
        if ((changed and 0xB) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else AccountSettingsScreen(
            enableTFA = activity.sessionStatus.value,
            enableBiometric = activity.securityState.value,
            { activity.finish() },
            {
                // Two-factor setup opens a Flutter activity at the /tfa route only for a logged-in
                // user. Any other user is sent to the login route instead.
                if (AccountManager.getInstance().isLoggedIn()) {
                    val intent = Intent(
                        activity, NovaFlutterActivity::class.java
                    ).putExtra("route", "/tfa")
                        .putExtra("background_mode", "opaque")
                        .putExtra("destroy_engine_with_activity", true)
                    activity.startActivity(intent)
                } else {
                    RouteBuilder("/Login")
                        .navigate(activity, -1)
                }
            },
            {
                RouteBuilder("/LocationSelect")
                    .navigate(activity, -1)
            },
            {
                activity.startActivity(Intent(activity, SubAccountActivity::class.java))
            },
            { enable ->
                val message: String = if (enable) activity.getString(Strings.biometric_auth_enable_confirm)
                else activity.getString(Strings.biometric_auth_disable_confirm)
                // The dialog text depends on whether biometrics are being turned on or off. The
                // positive button hands enable to PromptConfirmAction, so the change is acted on
                // only after the user confirms.
                NovaPromptDialog.show(
                    activity.supportFragmentManager,
                    message,
                    positiveText = activity.getString(Strings.ok),
                    negativeText = activity.getString(Strings.cancel),
                    onPositiveClick = PromptConfirmAction(1, activity, enable)
                )
            },
            {
                val demo: Boolean = UserSettings.isDemo
                // A null session id becomes an empty string, so the reset-password route always
                // receives a String for _user_name. _from_login is passed as false on this path.
                val userName: String =
                    UserSettings.sessionId ?: ""
                RouteBuilder("/ResetPasswd")
                    .putExtra("_is_Demo", demo)
                    .putExtra("_user_name", userName)
                    .putExtra("_from_login", false)
                    .navigate(activity, -1)
            },
            {
                activity.startActivity(Intent(activity, DeviceManagerActivity::class.java))
            },
            composer, 0
        )
    }
}
