package devices

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import profileui.DeviceManagerPage

/** The devices page as DeviceManagerContent calls it (lowered form): [profileui.DeviceManagerPage]. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun DeviceManagerScreen(onBack: () -> Unit, onUnbind: () -> Unit, composer: Composer, changed: Int) {
    val block: @Composable () -> Unit = { DeviceManagerPage(onBack, onUnbind) }
    (block as (Composer, Int) -> Unit)(composer, 0)
}
