/*
 * Supplies two composable lambdas that pass localized strings to OooO0O0; the summary label is
 * uppercased first.
 */
package app.summary.ui

import OoooO0O.OooO0O0
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jaltaren.trading.R

object HomePositionComposables {
    val homePositionCell: @Composable () -> Unit = {
        OooO0O0(stringResource(R.string.home_position))
    }

    /**
     * uppercase() is locale-invariant, so it ignores the device language's casing rules.
     */
    val summaryCell: @Composable () -> Unit = {
        OooO0O0(stringResource(R.string.summary).uppercase())
    }
}
