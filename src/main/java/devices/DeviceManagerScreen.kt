package devices

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.profile.dialog.ComposeSwitchLambda
import app.profile.ui.DeviceUnbindContent

/**
 * The devices page as DeviceManagerContent calls it (lowered form): the first commit's device bar ([ComposeSwitchLambda]'s
 * second case) over its content ([DeviceUnbindContent]: the tip, the unbind button and its confirmation).
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun DeviceManagerScreen(onBack: () -> Unit, onUnbind: () -> Unit, composer: Composer, changed: Int) {
    val block: @Composable () -> Unit = {
        val showDialog = remember { mutableStateOf(false) }
        Scaffold(topBar = { ComposeSwitchLambda(onBack, 1)(currentComposer, 0) }) { padding ->
            DeviceUnbindContent(onUnbind, showDialog)(padding, currentComposer, 0)
        }
    }
    (block as (Composer, Int) -> Unit)(composer, 0)
}
