package app.profile.ui

import com.jaltaren.am.profile.NotificationSetActivity

// Closes the activity when the flow emits true.
class ActionSaveCollector(
    @JvmField val activity: NotificationSetActivity
) : o0O0oooO.OooO0oO_2<Boolean> {

    override suspend fun emit(
        value: Boolean
    ) {
        if (value) {
            activity.finish()
        }
    }
}
