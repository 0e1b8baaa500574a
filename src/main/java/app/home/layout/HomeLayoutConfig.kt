/*
 * Holds a composable lambda that passes the localized trending-now string to OooO0O0.
 */
package app.home.layout

import app.compose.joins.*
import OoooO0O.OooO0O0
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.entityselect.Strings

object HomeLayoutConfig {
    val trendingNowStyle: @Composable () -> Unit = {
        OooO0O0(stringResource(Strings.home_trending_now))
    }
}
