/*
 * Provides shared composable slots for general settings rows: three pass a string resource to
 * app.block Text, and one draws ArrowIcon. As @JvmField fields of an object, each lambda is a
 * single instance that is reused wherever it is passed.
 */
package app.profile.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.block.Text
import app.entityselect.Strings
import app.ui.dialog.ArrowIcon

internal object SettingsLambdas {

    @JvmField

    val aboutUsLambda: @Composable () -> Unit = {
        Text(
            stringResource(
                Strings.about_us
            )
        )
    }

    @JvmField

    val versionUpdateLambda: @Composable () -> Unit = {
        Text(
            stringResource(
                Strings.version_update
            )
        )
    }

    @JvmField

    val spacerLambda: @Composable () -> Unit = {
        ArrowIcon()
    }

    @JvmField

    val termsAndConditionsLambda: @Composable () -> Unit = {
        Text(
            stringResource(
                Strings.terms_and_conditions
            )
        )
    }
}
