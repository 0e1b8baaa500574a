package app.profile.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import app.entityselect.Strings

/** The device page's button text and its confirmation's title (DeviceUnbindContent). */
object DeviceUnbindLambdas {
    private val button: @Composable RowScope.() -> Unit = { app.block.Text(stringResource(Strings.unbind_device_confirm)) }
    private val title: @Composable () -> Unit = { app.block.Text(stringResource(Strings.unbind_device_confirm)) }

    /** The compose compiler makes the literal a composable lambda already (one with a row scope cannot be wrapped again). */
    @JvmField
    val confirmButtonContent: ComposableLambda = button as ComposableLambda

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val dialogContent: (Composer, Int) -> Unit = composableLambdaInstance(1405627373, false, title) as (Composer, Int) -> Unit
}
