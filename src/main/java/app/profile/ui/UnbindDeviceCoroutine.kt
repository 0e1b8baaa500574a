/*
 * Unbinds the device on the IO dispatcher, then logs the user out and returns to the main screen.
 * The call runs as a one-value flow: onStart attaches BaseComponent to the activity, catch logs
 * thrown errors, onCompletion detaches, and collect handles the outcome.
 */
package app.profile.ui

import app.base.AnimRes
import app.base.BaseComponent
import app.countryinfo.AppSettings
import app.countryinfo.UserSettings
import app.entityselect.Strings
import app.global.GlobalValue
import app.global.LoginSignal
import app.logging2.Logger2
import app.model2.toOutcome
import app.navigation.RouteBuilder
import app.profile.api.ProfileRepo
import app.util.ClipboardHelper
import com.jaltaren.am.profile.DeviceManagerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

suspend fun unbindDeviceCoroutine(activity: DeviceManagerActivity) {
    // flowOn moves only the repository call to IO; the later operators run in the caller's
    // context.
    kotlinx.coroutines.flow.flow { emit(ProfileRepo().unbindDevice()) }.flowOn(Dispatchers.IO)
        .onStart {
       BaseComponent.attach(activity)
    }
        .catch { e ->
            Logger2.error("unBindDevice error", e)
        }
        .onCompletion {
            // Runs on every termination, including thrown errors and cancellation.
            activity.detach()
        }
        .collect { bean ->
            val result = bean.toOutcome()
            result.onSuccess {
                val successMsg = activity.getString(Strings.unbind_success)
                ClipboardHelper.show(successMsg)

                // Logout is signalled before biometrics are disabled and navigation happens.
                GlobalValue.instance.emitLoginSignal(LoginSignal.Logout)

                AppSettings.setBiometricEnabled(false, UserSettings.isDemo())

                RouteBuilder("/Main")
                    .setAnim(
                        0,
                        AnimRes.slide_out_bottom
                    ).navigate(activity, -1)
                activity.finish()
            }
            result.onFailure { msg, cause ->
                Logger2.error("unBindDevice fail: $msg", cause)
                // On failure, the outcome's message is shown and the activity stays open.
                ClipboardHelper.show(msg)
            }
        }
}
