/*
 * Checks whether Google Play services are available on the device and writes a readable status
 * label into a Compose state, so any composable reading that state recomposes with the result.
 */
package app.debug

import android.content.Context
import androidx.compose.runtime.MutableState
import app.push.PushChannels
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight as GoogleApiAvailability

fun playServicesStatusCoroutine(context: Context, statusState: MutableState<String>) {
    with (PushChannels.orderChannel) {
        val googleAPI = GoogleApiAvailability.getInstance()
        val result = googleAPI.isGooglePlayServicesAvailable(context)
        // Known result codes get fixed labels; any other code falls to the else branch and shows
        // its raw integer after "Unknown".
        statusState.value = when (result) {
            ConnectionResult.SUCCESS -> "Valid"
            ConnectionResult.SERVICE_DISABLED -> "Service Disabled"
            ConnectionResult.SERVICE_INVALID -> "Service Invalid"
            ConnectionResult.SERVICE_MISSING -> "Service Missing"
            ConnectionResult.SERVICE_UPDATING -> "Service Updating"
            ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED -> "Service Update Required"
            else -> "Unknown $result"
        }
    }
}
