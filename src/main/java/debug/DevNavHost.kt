package debug

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/** `DebugActivity`'s call of the developer screens' nav host: the lowered `app.debug.showDevNavHost`. */
@Composable
fun showDevNavHost(onBackAction: () -> Unit, onCopyAction: () -> Unit) =
    app.debug.showDevNavHost(onBackAction, onCopyAction, currentComposer, 0)
