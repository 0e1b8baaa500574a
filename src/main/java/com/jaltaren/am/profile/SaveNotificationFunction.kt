/*
 * Saves the notification settings by starting an ActionSaveCoroutine, built from the activity, on
 * the activity's lifecycle scope. The receiver must be a NotificationSetActivity, or the cast
 * throws.
 */
package com.jaltaren.am.profile

import androidx.lifecycle.lifecycleScope
import app.coroutine.launch
import app.profile.ui.ActionSaveCoroutine
import app.compose.joins.FunctionRef as FunctionReferenceImpl

/** The notification settings' save (`NotificationSetActivity::actionSave`): saves the settings the page shows. */
class SaveNotificationFunction(arity: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {
    override fun invoke() {
        val activity = receiver as NotificationSetActivity
        activity.lifecycleScope.launch(null, null, ActionSaveCoroutine(activity))
    }
}
