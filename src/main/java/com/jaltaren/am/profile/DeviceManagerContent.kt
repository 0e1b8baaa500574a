/*
 * Compose content lambda for the device manager. It renders DeviceManagerScreen with a back
 * callback that finishes the activity and an unbind callback that starts a coroutine.
 */
package com.jaltaren.am.profile

import devices.DeviceManagerScreen
import androidx.lifecycle.lifecycleScope
import androidx.compose.runtime.Composer
import app.profile.ui.unbindDeviceCoroutine
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

class DeviceManagerContent(val activity: DeviceManagerActivity) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Inputs unchanged since the last composition: skip this group
        if ((changed and 0xB) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else DeviceManagerScreen(
            { activity.finish() },
            {
                // Unbinding runs in the activity's lifecycleScope, so the click handler returns at
                // once and the coroutine is cancelled if the activity is destroyed.
                activity.lifecycleScope.launch {
                    unbindDeviceCoroutine(
                        activity
                    )
                }
            },
            composer,
            0
        )
    }
}
