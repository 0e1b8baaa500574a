/*
 * Holds three composable text slots for device settings as single shared field instances, each
 * reading a string resource, so they must run inside composition; @JvmField makes them static
 * fields of the object.
 */
package app.profile.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.material3.Text
import app.entityselect.Strings
import app.layout.NovaButtonScope

internal object DeviceSettingsLambdas {

    @JvmField

    val manageDevicesLambda: @Composable () -> Unit = {
        Text(
            stringResource(
                Strings.manage_devices
            )
        )
    }

    /**
     * Typed with a NovaButtonScope receiver, so it can only be invoked where that scope is
     * supplied; the body ignores the receiver.
     */
    @JvmField

    val unbindingLambda: @Composable NovaButtonScope.() -> Unit = {
        Text(
            stringResource(
                Strings.unbinding
            )
        )
    }

    /**
     * Center alignment shows only when the text wraps or has more width than its content.
     */
    @JvmField

    val unbindDeviceConfirmLambda: @Composable () -> Unit = {
        Text(
            stringResource(
                Strings.unbind_device_confirm
            ), textAlign = TextAlign.Center
        )
    }
}
