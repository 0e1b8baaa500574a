/*
 * Holds one composable lambda that renders Placeholder as a reusable constant.
 */
package app.ui.dialog

import androidx.compose.runtime.Composable

object ListScreenSingletons {
    val lambda1: @Composable () -> Unit = {
        Placeholder()
    }
}
