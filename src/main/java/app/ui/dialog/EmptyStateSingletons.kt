/*
 * Holds one composable lambda that renders BorderedBox, reusable as a constant.
 */
package app.ui.dialog

import androidx.compose.runtime.Composable

object EmptyStateSingletons {
    val lambda1: @Composable () -> Unit = {
        BorderedBox()
    }
}
