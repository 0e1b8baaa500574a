/*
 * Composable aliases for stringResource; both must run during composition, where the lookup
 * happens.
 */
package app.ui.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** A string resource read in composition. */
object StringResources {
    @Composable
    fun resolveString(res: Int): String = stringResource(res)

    @Composable
    fun getString(res: Int): String = stringResource(res)
}
