package app.webinars

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import app.entityselect.Strings

/** The webinars page's top bar title. */
object WebinarsTopBarDefaults {
    private val text: @Composable () -> Unit = { app.block.Text(stringResource(Strings.home_webinars)) }

    @JvmField
    val title: ComposableLambda = composableLambdaInstance(-1713092466, true, text)
}
