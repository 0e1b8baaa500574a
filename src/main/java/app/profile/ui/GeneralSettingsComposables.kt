/*
 * Keeps the general settings labels as composable lambdas: section titles resolve from Strings,
 * while language names are fixed text.
 */
package app.profile.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.block.Text
import app.entityselect.Strings

object GeneralSettingsComposables {

    val generalSettingsLambda: @Composable () -> Unit = {
        Text(
            stringResource(Strings.general)
        )
    }

    val languageSettingsLambda: @Composable () -> Unit = {
        Text(
            stringResource(Strings.language)
        )
    }

    /**
     * Both language names are literals, not resources, so they read the same under any app locale.
     */
    val englishLambda: @Composable () -> Unit = {
        Text("English")
    }

    val chineseLambda: @Composable () -> Unit = {
        Text("简体中文")
    }
}
