/*
 * Holds the entity selection title as a composable lambda that shows the Strings.select_entity
 * text when composed.
 */
package app.profile.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.block.Text
import app.entityselect.Strings

object SelectEntityComposables {

    val selectEntityLambda: @Composable () -> Unit = {
        Text(
            stringResource(Strings.select_entity)
        )
    }
}
