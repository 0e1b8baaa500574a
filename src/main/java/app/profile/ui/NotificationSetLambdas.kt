/*
 * Holds the two headline slots of the order notification mode list as ready-made composable
 * lambdas. Each wraps a private block that shows one localized string.
 */
package app.profile.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import app.entityselect.Strings

/** The order notification mode list's headlines (NotificationSetContent): all (mode 1), then filled (mode 0). */
object NotificationSetLambdas {
    private val all: @Composable () -> Unit = { app.block.Text(stringResource(Strings.notification_all)) }
    private val filled: @Composable () -> Unit = { app.block.Text(stringResource(Strings.notification_filled)) }

    /**
     * A field built once with the object, so every read returns the same lambda instance rather
     * than calling a getter.
     */
    @JvmField
    val firstItemHeadline: ComposableLambda = composableLambdaInstance(-1404934071, false, all)

    @JvmField
    val secondItemHeadline: ComposableLambda = composableLambdaInstance(-1178915488, false, filled)
}
