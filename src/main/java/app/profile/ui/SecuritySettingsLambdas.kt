/*
 * Holds two composable text slots for security settings rows, each passing a string resource to
 * app.block Text; as @JvmField object fields they are created once and shared by every caller.
 */
package app.profile.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.block.Text
import app.entityselect.Strings

internal object SecuritySettingsLambdas {

    @JvmField

    val accountSecurityLambda: @Composable () -> Unit = {
        Text(
            stringResource(
                Strings.account_security
            )
        )
    }

    @JvmField

    val biometricAuthLambda: @Composable () -> Unit = {
        Text(
            stringResource(
                Strings.biometric_auth
            )
        )
    }
}
