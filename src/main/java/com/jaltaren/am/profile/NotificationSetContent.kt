/*
 * Builds the notification settings screen from the activity's notification view model, passing its
 * current flags as plain values and wiring each toggle back into that model. Back finishes the
 * activity, while save starts a coroutine on the activity's lifecycle scope, so the save is
 * cancelled if the activity is destroyed.
 */
package com.jaltaren.am.profile

import androidx.compose.runtime.Composer
import androidx.lifecycle.lifecycleScope
import app.coroutine.launch
import app.profile.ui.ActionSaveCoroutine
import app.profile.ui.notificationViewModel
import app.work.setup.ProfileContent

class NotificationSetContent(private val activity: NotificationSetActivity) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips recomposition when no inputs changed and the composer allows it.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ProfileContent(
                activity.notificationViewModel.pushEnabled.value as Boolean,
                { activity.finish() },
                {
                    activity.lifecycleScope.launch(null, null, ActionSaveCoroutine(activity))
                },
                activity.notificationViewModel.aggregateMode.value as Boolean,
                activity.notificationViewModel.fullMode.value as Boolean,
                activity.notificationViewModel.webEnabled.value as Boolean,
                activity.notificationViewModel.emailEnabled.value as Boolean,
                activity.notificationViewModel.smsEnabled.value as Boolean,
                {
                    // Aggregate and full modes are kept mutually exclusive: choosing one turns the
                    // other off, and either choice turns web notifications on.
                    activity.notificationViewModel.run {
                        aggregateMode.value = true
                        fullMode.value = false
                        webEnabled.value = true
                    }
                },
                {
                    activity.notificationViewModel.run {
                        fullMode.value = true
                        aggregateMode.value = false
                        webEnabled.value = true
                    }
                },
                { isOpen: Boolean -> activity.notificationViewModel.applyNotifFlags(isOpen) },
                { isOpen -> activity.notificationViewModel.emailEnabled.value = isOpen },
                { isOpen -> activity.notificationViewModel.smsEnabled.value = isOpen },
                composer,
                0,
                0
            )
        }
    }
}
